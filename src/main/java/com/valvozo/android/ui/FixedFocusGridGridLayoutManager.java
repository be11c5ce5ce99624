/*
 * Grid layout manager for D-pad navigation that steers focus by adapter position. When the default
 * focus search fails, it computes the next position from the span count and orientation, and
 * returns that child if it is laid out. On each focus search, optional left and right edge views
 * have their focusability switched according to the direction.
 */
package com.valvozo.android.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import rep.Logger;

public class FixedFocusGridGridLayoutManager extends ScrollingListenableGridLayoutManager {

    private View leftView;
    private View rightView;

    public FixedFocusGridGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        // The left view becomes focusable only on a left press while the first item is visible, so
        // left presses elsewhere stay inside the grid.
        if (leftView != null && findFirstVisibleItemPosition() == 0) {
            leftView.setFocusable(direction == View.FOCUS_LEFT);
        }
        if (rightView != null) {
            // A right press makes the right view unfocusable, so focus cannot move right onto it.
            rightView.setFocusable(direction != View.FOCUS_RIGHT);
        }
        return super.onInterceptFocusSearch(focused, direction);
    }


    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View view = super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        // The computed neighbour replaces the result only when the default search found a view;
        // findViewByPosition gives null if that position is not laid out.
        if (view != null) {
            try {
                view = findViewByPosition(getNextPosition(getPosition(focused), focusDirection));
            } catch (Exception e) {
                view = null;
                Logger.logException(e);
            }

        }

        return view;
    }

    protected int getNextPosition(int currentPosition, int direction) {
        int offset = getSpanOffset(direction);
        if (!isOutOfBounds(currentPosition, offset)) {
            return currentPosition + offset;
        } else {
            return currentPosition;
        }
    }

    /**
     * In vertical grids a column step is 1 and a row step is spanCount; horizontal grids swap the
     * two. E.g. with spanCount 3 in a vertical grid, FOCUS_DOWN from position 4 gives 7. Any other
     * direction gives 0.
     */
    protected int getSpanOffset(int direction) {
        final int spanCount = getSpanCount();
        switch (getOrientation()) {
            case LinearLayoutManager.VERTICAL:
                switch (direction) {
                    case View.FOCUS_LEFT:
                        return -1;
                    case View.FOCUS_RIGHT:
                        return 1;
                    case View.FOCUS_UP:
                        return -spanCount;
                    case View.FOCUS_DOWN:
                        return spanCount;
                }
                break;

            case LinearLayoutManager.HORIZONTAL:
                switch (direction) {
                    case View.FOCUS_LEFT:
                        return -spanCount;
                    case View.FOCUS_RIGHT:
                        return spanCount;
                    case View.FOCUS_UP:
                        return -1;
                    case View.FOCUS_DOWN:
                        return 1;
                }
        }
        return 0;
    }

    private boolean isOutOfBounds(int currentPosition, int offset) {
        int spanCount = getSpanCount();
        // Offsets of ±1 must stay within the current span. For example, with spanCount 3, position
        // 5 is in column 2, and adding +1 gives 3, which is out of bounds. Larger offsets only
        // need to land within the item count.
        if (Math.abs(offset) == 1) { // left or right
            int nextPosition = (currentPosition % spanCount) + offset;
            return !(nextPosition >= 0 && nextPosition < spanCount);
        } else {
            int nextPosition = currentPosition + offset;
            return !(nextPosition >= 0 && nextPosition < getItemCount());
        }
    }

    public boolean hasFocusedEdgeView() {
        return (leftView != null && leftView.isFocused()) || (rightView != null && rightView.isFocused());
    }

    public void setLeftView(View leftView) {
        this.leftView = leftView;
    }

    public void setRightView(View rightView) {
        this.rightView = rightView;
    }
}
