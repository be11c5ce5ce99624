/*
 * Reuses the grid fragment with a vertical orientation. It needs its own newInstance because the
 * parent's version builds a GridCenterFragment.
 */
package rep;

import android.support.v7.widget.RecyclerView;

import com.valvozo.android.model.RecommendationCenter;

/**
 * Shows a recommendation center as a vertical list.
 */
public class ListCenterFragment extends GridCenterFragment {

    public static ListCenterFragment newInstance(RecommendationCenter center) {
        ListCenterFragment fragment = new ListCenterFragment();
        fragment.center = center;
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    protected int getOrientation() {
        return RecyclerView.VERTICAL;
    }
}
