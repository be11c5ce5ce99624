package com.valvozo.android.ui;

import android.view.KeyEvent;

import com.valvozo.android.di.Injector;
import com.valvozo.android.model.RecommendationCenter;

import rep.Logger;

/**
 * Shows one type of ad in an AdActivity, drawn from the placement's recommendation center.
 */
public abstract class AdStrategy {

    protected final String placement;
    protected AdActivity activity;

    protected AdStrategy(String placement) {
        this.placement = placement;
    }

    /**
     * Shows the placement's center in the activity, or finishes it when the center is missing or
     * empty.
     */
    public void attach(AdActivity activity) {
        this.activity = activity;
        RecommendationCenter center = Injector.getComponent().getRecommendationCenterManager()
                .getRecommendationCenter(placement);
        if (center == null || center.getItems().isEmpty()) {
            Logger.error("Ad for placement: " + placement + " was not available");
            activity.finish();
        } else {
            show(center);
        }
    }

    /** Shows the center, which holds at least one item. */
    protected abstract void show(RecommendationCenter center);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    /** Returns true when the strategy consumed the key. */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public void destroy() {
        activity = null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " for placement: " + placement;
    }
}
