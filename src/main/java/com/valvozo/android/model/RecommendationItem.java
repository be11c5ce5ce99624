package com.valvozo.android.model;

/**
 * One recommended item: the title shown and the url it opens.
 */
public class RecommendationItem {

    private final String title;
    private final String url;

    public RecommendationItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
