/*
 * Keeps the SDK's process-wide state in static fields. init stores the application context and the
 * key, and builds a new ControllerProvider. SdkInitializer treats a non-null provider as proof
 * that init ran. The user profile is built when the class loads, so it is the same object before
 * and after init. registerReferrer writes through the caller's context, and onDestroy empties the
 * centers held by Injector's component.
 */
package com.valvozo.android;

import android.content.Context;

import com.valvozo.android.api.storage.ColorTvUserProfile;
import com.valvozo.android.di.Injector;

import rep.ControllerProvider;
import rep.Logger;

/**
 * Holds the SDK's state behind the ColorTvSdk facade.
 */
public class SdkCore {

    private static final String PREFERENCES = "color_tv_sdk";
    private static final ColorTvUserProfile userProfile = new ColorTvUserProfile();

    private static Context context;
    private static String appKey;
    private static ControllerProvider controllerProvider;
    private static String userId;
    private static boolean recordAudioEnabled;

    /**
     * Keeps the application context and the key and creates the controllers.
     */
    public static void init(Context context, String appKey) {
        // The application context is kept rather than the given one, because the given one may be
        // an Activity that this static field would otherwise hold past its life.
        SdkCore.context = context.getApplicationContext();
        SdkCore.appKey = appKey;
        // Every call builds a fresh provider, so any settings made on the old recommendations
        // config are dropped.
        controllerProvider = new ControllerProvider();
    }

    public static ControllerProvider getControllerProvider() {
        return controllerProvider;
    }

    public static Context getContext() {
        return context;
    }

    public static void onCreate() {
        Logger.debug("SDK is active");
    }

    public static void onDestroy() {
        Injector.getComponent().getRecommendationCenterManager().clear();
    }

    /**
     * Stores the referring package; it may come before init, hence its own context.
     */
    public static void registerReferrer(Context context, String application) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("referrer", application).apply();
    }

    public static void setUserId(String userId) {
        SdkCore.userId = userId;
    }

    public static void setRecordAudioEnabled(boolean recordAudioEnabled) {
        SdkCore.recordAudioEnabled = recordAudioEnabled;
    }

    public static ColorTvUserProfile getUserProfile() {
        return userProfile;
    }
}
