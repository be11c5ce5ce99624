/*
 * Ad strategy that makes a single centred TextView, built from the center's first item, the
 * activity's whole content. A click sends an ACTION_VIEW intent for the item's url and then
 * finishes the activity.
 */
package com.valvozo.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

import com.valvozo.android.model.RecommendationCenter;
import com.valvozo.android.model.RecommendationItem;

/**
 * Shows the first item full screen; a click opens its url and closes the ad.
 */
public class InterstitialStrategy extends AdStrategy {

    private InterstitialStrategy(String placement) {
        super(placement);
    }

    public static InterstitialStrategy create(String placement) {
        return new InterstitialStrategy(placement);
    }

    @Override
    protected void show(RecommendationCenter center) {
        // attach calls show only for a non-empty center, so index 0 always exists; any further
        // items are ignored.
        RecommendationItem item = center.getItems().get(0);
        TextView view = new TextView(activity);
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
            activity.finish();
        });
        activity.setContentView(view);
    }
}
