/*
 * Keeps the given item list as is, without copying it; screens treat an empty list as nothing to
 * show.
 */
package com.valvozo.android.model;

import java.util.List;

/**
 * The items loaded for one placement.
 */
public class RecommendationCenter {

    private final List<RecommendationItem> items;

    public RecommendationCenter(List<RecommendationItem> items) {
        this.items = items;
    }

    public List<RecommendationItem> getItems() {
        return items;
    }
}
