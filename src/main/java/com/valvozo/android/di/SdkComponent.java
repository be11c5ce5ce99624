/*
 * Dagger object graph that Injector builds once; it fills ContentRecommendationActivity's injected
 * fields and hands out one RecommendationCenterManager per component.
 */
package com.valvozo.android.di;

import com.valvozo.android.ui.ContentRecommendationActivity;

import javax.inject.Singleton;

import dagger.Component;

import rep.RecommendationCenterManager;

/**
 * The SDK's object graph.
 */
@Singleton
@Component
public interface SdkComponent {

    void inject(ContentRecommendationActivity activity);

    RecommendationCenterManager getRecommendationCenterManager();
}
