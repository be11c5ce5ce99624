package com.valvozo.android.api.controller;

import com.valvozo.android.api.storage.ContentRecommendationConfig;

/**
 * Gives access to the recommendation center's appearance settings.
 */
public class ColorTvRecommendationsController {

    private final ContentRecommendationConfig config = new ContentRecommendationConfig();

    /**
     * Returns the one recommendation center configuration.
     */
    public ContentRecommendationConfig getContentRecommendationConfig() {
        return config;
    }
}
