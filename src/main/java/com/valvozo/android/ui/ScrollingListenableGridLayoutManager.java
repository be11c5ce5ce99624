/*
 * Grid layout manager that passes each scroll-state change to one optional listener after the base
 * class has handled it.
 */
package com.valvozo.android.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class ScrollingListenableGridLayoutManager extends GridLayoutManager {

    private ScrollStateListener scrollStateListener;

    public ScrollingListenableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // With no listener set, changes go unreported; calling the setter again replaces the
        // previous listener.
        if (scrollStateListener != null) {
            scrollStateListener.onScrollState(state);
        }
    }

    public void setScrollStateListener(ScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    public interface ScrollStateListener {
        void onScrollState(int state);
    }
}
