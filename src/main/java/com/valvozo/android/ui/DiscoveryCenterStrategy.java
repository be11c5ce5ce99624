/*
 * Ad strategy that puts a GridCenterFragment for the placement's center into the activity's
 * content area; it is created only through create.
 */
package com.valvozo.android.ui;

import android.view.KeyEvent;

import com.valvozo.android.model.RecommendationCenter;

import rep.GridCenterFragment;

/**
 * Shows the center in a grid; keys go to the grid.
 */
public class DiscoveryCenterStrategy extends AdStrategy {

    private GridCenterFragment fragment;

    private DiscoveryCenterStrategy(String placement) {
        super(placement);
    }

    public static DiscoveryCenterStrategy create(String placement) {
        return new DiscoveryCenterStrategy(placement);
    }

    @Override
    protected void show(RecommendationCenter center) {
        fragment = GridCenterFragment.newInstance(center);
        // The commit runs asynchronously, so the grid appears only after the main looper runs.
        activity.getFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commit();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Before show has run, fragment is null, so keys are not consumed.
        return fragment != null && fragment.dispatchKeyEvent(event);
    }
}
