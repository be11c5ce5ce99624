/*
 * Builds a RecyclerView of the center's items when the view is created. The device kind comes from
 * FeatureFlags, and the grid layout, span count, item layout, font and snapping come from the
 * recommendations config. Each bound item shows its title and, on click, opens its url with an
 * ACTION_VIEW intent. The fragment registers itself as the layout manager's scroll listener and
 * keeps a scrolling flag, which dispatchKeyEvent returns.
 */
package rep;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvozo.android.R;
import com.valvozo.android.api.ColorTvSdk;
import com.valvozo.android.api.storage.ColorTvContentRecommendationConfig.Device;
import com.valvozo.android.api.storage.ContentRecommendationConfig;
import com.valvozo.android.model.RecommendationCenter;
import com.valvozo.android.model.RecommendationItem;
import com.valvozo.android.ui.FixedFocusGridGridLayoutManager;
import com.valvozo.android.ui.ScrollingListenableGridLayoutManager;

/**
 * Shows a recommendation center as a horizontal grid, laid out as the SDK's configuration says for
 * this device. Keys are consumed while the grid scrolls.
 */
public class GridCenterFragment extends CenterFragment
        implements ScrollingListenableGridLayoutManager.ScrollStateListener {

    /**
     * Package-private so that ListCenterFragment.newInstance can set it; it is a plain field, not
     * stored in the arguments Bundle.
     */
    RecommendationCenter center;
    private boolean scrolling;

    public static GridCenterFragment newInstance(RecommendationCenter center) {
        GridCenterFragment fragment = new GridCenterFragment();
        fragment.center = center;
        // A retained instance survives activity recreation, which keeps center alive because
        // nothing restores it from saved state.
        fragment.setRetainInstance(true);
        return fragment;
    }

    /** The grid's orientation; the list overrides it. */
    protected int getOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Device device = FeatureFlags.getDevice(getActivity());
        ContentRecommendationConfig config =
                ColorTvSdk.getRecommendationsController().getContentRecommendationConfig();
        // The chosen grid layout must contain a RecyclerView with the id color_tv_grid.
        View view = inflater.inflate(config.getGridLayout(device), container, false);
        RecyclerView grid = view.findViewById(R.id.color_tv_grid);
        FixedFocusGridGridLayoutManager layoutManager =
                new FixedFocusGridGridLayoutManager(getActivity(), config.getRowCount(device));
        layoutManager.setOrientation(getOrientation());
        layoutManager.setScrollStateListener(this);
        grid.setLayoutManager(layoutManager);
        // The item layout and font are read once and captured by the adapter, so later config
        // changes reach only views built afterwards.
        int itemLayout = config.getItemLayout(device);
        Typeface font = config.getFont(device);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(itemLayout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                RecommendationItem item = center.getItems().get(position);
                // The item layout needs a TextView with the id color_tv_title; that TextView may
                // be the item view itself, since findViewById also matches the view it is called
                // on.
                TextView title = holder.itemView.findViewById(R.id.color_tv_title);
                title.setText(item.getTitle());
                if (font != null) {
                    title.setTypeface(font);
                }
                // The listener is set on every bind so that a recycled view opens the url of the
                // item it now shows.
                holder.itemView.setOnClickListener(v ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()))));
            }

            @Override
            public int getItemCount() {
                return center.getItems().size();
            }
        });
        if (config.isSnapEnabled()) {
            new LinearSnapHelper().attachToRecyclerView(grid);
        }
        return view;
    }

    @Override
    public void onScrollState(int state) {
        scrolling = state != RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key, of any action, counts as consumed while the grid is dragging or settling.
        return scrolling;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }
}
