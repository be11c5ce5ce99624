/*
 * Per-device appearance settings for the recommendation center. Each setter writes into an EnumMap
 * keyed by Device. Each getter except getFont falls back to the Device's own default when that
 * device has no entry, so overriding one device leaves the others on their defaults.
 * resetToDefault empties every map and turns snapping off. GridCenterFragment reads these values
 * when it builds its view.
 */
package com.valvozo.android.api.storage;

import android.graphics.Typeface;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the recommendation center's settings; a device with no setting gets its Device defaults.
 */
public class ContentRecommendationConfig implements ColorTvContentRecommendationConfig {

    private final Map<Device, Typeface> fonts = new EnumMap<>(Device.class);
    private final Map<Device, Integer> itemLayouts = new EnumMap<>(Device.class);
    private final Map<Device, Integer> gridLayouts = new EnumMap<>(Device.class);
    private final Map<Device, Integer> rowCounts = new EnumMap<>(Device.class);
    /**
     * Off by default, which is also the value resetToDefault restores.
     */
    private boolean snapEnabled;

    @Override
    public void setFont(Device device, Typeface font) {
        fonts.put(device, font);
    }

    @Override
    public void setItemLayout(Device device, int itemLayoutId) {
        itemLayouts.put(device, itemLayoutId);
    }

    @Override
    public void setGridLayout(Device device, int gridLayoutId) {
        gridLayouts.put(device, gridLayoutId);
    }

    @Override
    public void setRowCount(Device device, int rowCount) {
        rowCounts.put(device, rowCount);
    }

    @Override
    public void setSnapEnabled(boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

    @Override
    public void resetToDefault() {
        fonts.clear();
        itemLayouts.clear();
        gridLayouts.clear();
        rowCounts.clear();
        snapEnabled = false;
    }

    /**
     * Returns the device's font, or null to keep the item layout's own.
     */
    public Typeface getFont(Device device) {
        return fonts.get(device);
    }

    public int getItemLayout(Device device) {
        return itemLayouts.getOrDefault(device, device.getDefaultItemLayout());
    }

    public int getGridLayout(Device device) {
        return gridLayouts.getOrDefault(device, device.getDefaultGridLayout());
    }

    public int getRowCount(Device device) {
        // Example from the tests: after setRowCount(TV, 4), TV gives 4 while TABLET gives its
        // default of 2; after resetToDefault, TV gives 2 again.
        return rowCounts.getOrDefault(device, device.getDefaultRowCount());
    }

    public boolean isSnapEnabled() {
        return snapEnabled;
    }
}
