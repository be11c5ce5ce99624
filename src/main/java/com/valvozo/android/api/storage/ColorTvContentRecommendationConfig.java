package com.valvozo.android.api.storage;

import android.graphics.Typeface;
import android.support.annotation.LayoutRes;

import com.valvozo.android.R;

/**
 * Appearance settings for the recommendation center, most of them set separately per Device.
 * Snapping is the one setting that applies to all devices.
 */
public interface ColorTvContentRecommendationConfig {


    /**
     * Sets custom font for recommendation center to be used on device.
     *
     * @param device device to set font to
     * @param font   typeface custom font that should be used in recommendation center
     */
    void setFont(Device device, Typeface font);

    /**
     * Sets custom layout for recommendation item.
     *
     * @param device       device to set layout to
     * @param itemLayoutId layout resource to use for items
     */
    void setItemLayout(Device device, @LayoutRes int itemLayoutId);

    /**
     * Sets custom layout for recommendation grid.
     *
     * @param device       device to set layout to
     * @param gridLayoutId layout resource to use for the grid
     */
    void setGridLayout(Device device, @LayoutRes int gridLayoutId);

    /**
     * Sets row count for recommendation center grid.
     *
     * @param device   device to set count to
     * @param rowCount to use
     */
    void setRowCount(Device device, int rowCount);

    /**
     * Configure if scrollable recommendation center will snap (center) items when scrolling.
     *
     * @param snapEnabled whether snapping is enabled
     */
    void setSnapEnabled(boolean snapEnabled);

    /**
     * Resets configuration to default.
     */
    void resetToDefault();

    /**
     * Each device carries its own defaults: item layout, grid layout and row count. TV and TABLET
     * default to 2 rows, MOBILE to 1.
     */
    enum Device {
        TV(R.layout.color_tv_layout_recommendation_item, R.layout.color_tv_layout_tv_grid_units_center, 2),
        MOBILE(R.layout.color_tv_layout_mobile_item, R.layout.color_tv_layout_mobile_grid_units_center, 1),
        /**
         * TABLET reuses the mobile item and grid layouts. It differs from MOBILE only in its
         * default row count of 2.
         */
        TABLET(R.layout.color_tv_layout_mobile_item, R.layout.color_tv_layout_mobile_grid_units_center, 2);

        private int defaultItemLayout;
        private int defaultGridLayout;
        private int defaultRowCount;

        /**
         * Layout arguments are layout resource ids from the SDK's generated R class. They are
         * fixed per constant.
         */
        Device(int defaultItemLayout, int defaultGridLayout, int defaultRowCount) {
            this.defaultItemLayout = defaultItemLayout;
            this.defaultGridLayout = defaultGridLayout;
            this.defaultRowCount = defaultRowCount;
        }

        public int getDefaultItemLayout() {
            return defaultItemLayout;
        }

        public int getDefaultGridLayout() {
            return defaultGridLayout;
        }

        public int getDefaultRowCount() {
            return defaultRowCount;
        }
    }
}
