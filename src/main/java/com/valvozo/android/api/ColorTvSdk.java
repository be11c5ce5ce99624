package com.valvozo.android.api;

import android.content.Context;

import com.valvozo.android.SdkCore;
import com.valvozo.android.api.controller.ColorTvAdController;
import com.valvozo.android.api.controller.ColorTvRecommendationsController;
import com.valvozo.android.api.controller.ColorTvVideoTrackingController;
import com.valvozo.android.api.storage.ColorTvUserProfile;

import rep.ControllerProvider;
import rep.Logger;

/**
 * Static facade. The controller getters work only after init has stored the provider, and they
 * throw until then.
 */
public class ColorTvSdk {

    private static ControllerProvider controllerProvider;

    /**
     * Initialises the SDK with the given context and app key.
     *
     * @param context context used by the SDK
     * @param appkey  application key
     */
    public static void init(Context context, String appkey) {
        SdkCore.init(context, appkey);
        // The provider is read only after SdkCore.init has run. Until then controllerProvider
        // stays null.
        controllerProvider = SdkCore.getControllerProvider();
    }

    /**
     * Returns the ad controller.
     *
     * @return ad controller
     */
    public static ColorTvAdController getAdController() {
        assertSdkInitialized();
        return controllerProvider.getAdController();
    }

    /**
     * Guards every controller getter. An IllegalStateException here means init was not called
     * first.
     */
    private static void assertSdkInitialized() {
        if (controllerProvider == null) {
            throw new IllegalStateException("SDK is not initialized. Call ColorTvSdk.init() " +
                    "method first.");
        }
    }

    /**
     * Returns the recommendations controller.
     *
     * @return recommendations controller
     */
    public static ColorTvRecommendationsController getRecommendationsController() {
        assertSdkInitialized();
        return controllerProvider.getRecommendationsController();
    }

    /**
     * Returns the video tracking controller.
     *
     * @return video tracking controller.
     */
    public static ColorTvVideoTrackingController getVideoTrackingController() {
        assertSdkInitialized();
        return controllerProvider.getVideoTrackingController();
    }

    /**
     * Sets debug mode for the SDK.
     *
     * @param isDebugEnabled debug mode that should be used.
     */
    public static void setDebugMode(boolean isDebugEnabled) {
        // Unlike the controller getters, this has no initialisation check and goes straight to
        // Logger.
        Logger.setDebugMode(isDebugEnabled);
    }

    /**
     * Lifecycle hooks pass straight through to SdkCore without the initialisation check.
     */
    public static void onCreate() {
        SdkCore.onCreate();
    }

    public static void onDestroy() {
        SdkCore.onDestroy();
    }

    /**
     * Registers the install referrer.
     *
     * @param context     context used by the SDK
     * @param application application's package
     */
    public static void registerReferrer(Context context, String application) {
        SdkCore.registerReferrer(context, application);
    }

    /**
     * Sets the user id.
     *
     * @param userId user id
     */
    public static void setUserId(String userId) {
        SdkCore.setUserId(userId);
    }

    /**
     * Enables or disables audio recording.
     *
     * @param isEnabled audio recording should be enabled
     */
    public static void setRecordAudioEnabled(boolean isEnabled) {
        SdkCore.setRecordAudioEnabled(isEnabled);
    }

    /**
     * Returns the user profile.
     *
     * @return user profile interface
     */
    public static ColorTvUserProfile getUserProfile() {
        // Not guarded by assertSdkInitialized; this delegates directly to SdkCore.
        return SdkCore.getUserProfile();
    }
}
