/*
 * Robolectric tests of the facade. They cover what works before and after init, debug logging,
 * clearing centers on destroy, the per-device config fallback, and the lookups from codes and
 * ordinals. The first half of facadeAnswersOnlyAfterInit expects SdkCore.init not to have run yet
 * in this process.
 */
package com.valvozo.android.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.valvozo.android.api.storage.ColorTvContentRecommendationConfig.Device;
import com.valvozo.android.api.storage.ContentRecommendationConfig;
import com.valvozo.android.di.Injector;
import com.valvozo.android.model.ItemType;
import com.valvozo.android.model.RecommendationCenter;
import com.valvozo.android.ui.ContentRecommendationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import rep.RecommendationCenterManager;

@RunWith(RobolectricTestRunner.class)
public class ColorTvSdkTest {

    @Test
    public void facadeAnswersOnlyAfterInit() {
        Application app = RuntimeEnvironment.getApplication();
        assertThrows(IllegalStateException.class, ColorTvSdk::getAdController);
        // Starting a screen still records an intent before init; only creating the activity, where
        // its init check runs, throws.
        ContentRecommendationActivity.start("home", app);
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertThrows(IllegalStateException.class, () -> Robolectric.buildActivity(ContentRecommendationActivity.class, screen).create());
        // registerReferrer needs no init: it writes the key referrer into the color_tv_sdk
        // preferences through the given context, and the next line reads it back.
        ColorTvSdk.registerReferrer(app, "com.example.store");
        assertEquals("com.example.store", app.getSharedPreferences("color_tv_sdk", Context.MODE_PRIVATE)
                .getString("referrer", null));
        // The profile lives in a static field created at class load, so it is one object even
        // before init.
        assertSame(ColorTvSdk.getUserProfile(), ColorTvSdk.getUserProfile());

        ColorTvSdk.init(app, "app-key");
        assertNotNull(ColorTvSdk.getAdController());
        assertNotNull(ColorTvSdk.getVideoTrackingController());
        // There is one config per controller and one controller per provider, so repeated calls
        // return the same config.
        assertSame(ColorTvSdk.getRecommendationsController().getContentRecommendationConfig(),
                ColorTvSdk.getRecommendationsController().getContentRecommendationConfig());

        // ShadowLog collects Log calls; clearing it first leaves only the entries from the next
        // onCreate calls, so get(0) below is that message.
        ShadowLog.clear();
        ColorTvSdk.setDebugMode(false);
        ColorTvSdk.onCreate();
        assertTrue(ShadowLog.getLogsForTag("ColorTvSdk").isEmpty());
        ColorTvSdk.setDebugMode(true);
        ColorTvSdk.onCreate();
        assertEquals("SDK is active", ShadowLog.getLogsForTag("ColorTvSdk").get(0).msg);

        RecommendationCenterManager manager = Injector.getComponent().getRecommendationCenterManager();
        // Even an empty center is an entry in the map; onDestroy clears the whole map, so the
        // lookup gives null.
        manager.addRecommendationCenter("home", new RecommendationCenter(Collections.emptyList()));
        ColorTvSdk.onDestroy();
        assertNull(manager.getRecommendationCenter("home"));
    }

    @Test
    public void configOverridesOneDeviceUntilReset() {
        ContentRecommendationConfig config = new ContentRecommendationConfig();
        config.setRowCount(Device.TV, 4);
        config.setSnapEnabled(true);
        assertEquals(4, config.getRowCount(Device.TV));
        assertEquals(2, config.getRowCount(Device.TABLET));
        assertTrue(config.isSnapEnabled());

        config.resetToDefault();
        assertEquals(2, config.getRowCount(Device.TV));
        assertFalse(config.isSnapEnabled());
    }

    @Test
    public void codesAndOrdinalsMapBack() {
        // The test expects codes 0 and 6, and ordinals -1 and 6, to give null rather than throw.
        assertEquals(ColorTvError.ErrorCode.NETWORK_ERROR, ColorTvError.ErrorCode.fromCode(2));
        assertNull(ColorTvError.ErrorCode.fromCode(0));
        assertNull(ColorTvError.ErrorCode.fromCode(6));
        assertEquals(ItemType.VIDEO, ItemType.fromOrdinal(4));
        assertNull(ItemType.fromOrdinal(-1));
        assertNull(ItemType.fromOrdinal(6));
        assertEquals("recommendationcenter", ItemType.RECOMMENDATION_CENTER.toRemoteName());
    }
}
