/*
 * Shows the recommendation center for one placement, launched by start() with the placement in an
 * intent extra. onCreate injects dependencies and ensures the SDK is initialised, then fetches the
 * center from the manager. If the center is missing or empty, the activity finishes; otherwise it
 * attaches a grid or list fragment, chosen by a feature flag. Key and touch input goes to that
 * fragment. onDestroy removes the center, reports the close and resets the static single-instance
 * flag.
 */
package com.valvozo.android.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.valvozo.android.di.Injector;
import com.valvozo.android.model.RecommendationCenter;

import javax.inject.Inject;

import rep.ActivitySetup;
import rep.CenterFragment;
import rep.FeatureFlags;
import rep.GridCenterFragment;
import rep.InputBlocker;
import rep.KeyEventThrottler;
import rep.ListCenterFragment;
import rep.Logger;
import rep.RecommendationCenterManager;
import rep.RecommendationTracker;
import rep.SdkInitializer;

public class ContentRecommendationActivity extends BaseActivity {

    /**
     * Static guard that is set in start() and cleared in onDestroy, so only one center is shown at
     * a time.
     */
    private static boolean contentActivityActive = false;
    private RecommendationCenter recommendationCenter;

    @Inject
    RecommendationCenterManager recommendationCenterManager;
    private CenterFragment fragment;

    private String placement;
    @Inject
    KeyEventThrottler keyHandler;
    @Inject
    SdkInitializer initializer;
    @Inject
    FeatureFlags featureFlags;
    @Inject
    RecommendationTracker recommendationTracker;

    public static void start(String placement, Context context) {
        if (!contentActivityActive) {
            contentActivityActive = true;
            Intent intent = new Intent(context, ContentRecommendationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("placement", placement);
            context.startActivity(intent);
        } else {
            Logger.warning("Content recommendation is already being played");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetup.apply(this);
        // Injection has to happen before the injected initializer, manager and flags are used
        // below.
        Injector.getComponent().inject(this);
        initializer.ensureInitialized();
        placement = getIntent().getStringExtra("placement");
        recommendationCenter = recommendationCenterManager.getRecommendationCenter(placement);
        if (recommendationCenter == null || recommendationCenter.getItems().isEmpty()) {
            Logger.error("Recommendation Center was not available");
            finish();
        } else {
            showRecommendationCenter();
        }
    }

    private void showRecommendationCenter() {
        FragmentManager fragmentManager = getFragmentManager();
        // Looking up by tag first lets a recreated activity reuse the fragment the FragmentManager
        // restored instead of adding a second one.
        fragment = (CenterFragment) fragmentManager.findFragmentByTag("grid_center_fragment");
        if (fragment == null) { // created for the first time
            if (featureFlags.useGridCenter())
                fragment = GridCenterFragment.newInstance(recommendationCenter);
            else
                fragment = ListCenterFragment.newInstance(recommendationCenter);
            attachFragment(fragmentManager);
        }
    }

    private void attachFragment(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag here must match the one used in the lookup in showRecommendationCenter.
        transaction.replace(android.R.id.content, fragment, "grid_center_fragment");
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The center for this placement is dropped from the manager, and the close is reported to
        // the tracker, before the static flag is reset.
        recommendationCenterManager.removeRecommendationCenter(placement);
        recommendationTracker.onCenterClosed(placement);
        recommendationCenterManager = null;
        contentActivityActive = false;
        System.gc();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Blocked input consumes every key. Otherwise the throttler may swallow the key using the
        // 350 limit, before the fragment and then the default handling get a chance at it.
        return InputBlocker.isInputBlocked() ||
                keyHandler.isThrottled(event, 350) ||
                fragment.dispatchKeyEvent(event) ||
                super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return InputBlocker.isInputBlocked() ||
                fragment.dispatchTouchEvent(ev) ||
                super.dispatchTouchEvent(ev);
    }
}
