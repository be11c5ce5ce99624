/*
 * Robolectric tests that open the SDK's screens the way a host does: a start method records an
 * intent, the test adds a center of items for the placement home, and then it builds the activity
 * from that intent. They cover the recommendation center as a phone list and as a television grid,
 * focus moves by position, key throttling and each ad strategy. They also cover the cases where a
 * screen closes itself and where a second start is held back.
 */
package com.valvozo.android.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.valvozo.android.R;
import com.valvozo.android.api.ColorTvSdk;
import com.valvozo.android.api.storage.ColorTvContentRecommendationConfig.Device;
import com.valvozo.android.di.Injector;
import com.valvozo.android.model.ItemType;
import com.valvozo.android.model.RecommendationCenter;
import com.valvozo.android.model.RecommendationItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.Arrays;

import rep.CenterFragment;
import rep.InputBlocker;
import rep.KeyEventThrottler;
import rep.ListCenterFragment;
import rep.RecommendationCenterManager;

/** Both screens, each opened from the intent that its start method sends. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RecommendationCenterManager manager = Injector.getComponent().getRecommendationCenterManager();
    private final KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);

    @Before
    public void setUp() {
        // Every screen checks for init when it is created, so init runs before each test.
        ColorTvSdk.init(app, "app-key");
    }

    /** Adds a center of these items for the placement "home" and returns the SDK's next screen. */
    private <T extends Activity> ActivityController<T> next(Class<T> type, RecommendationItem... items) {
        // The center is added after start and before the activity is built, an order every test
        // here relies on.
        manager.addRecommendationCenter("home", new RecommendationCenter(Arrays.asList(items)));
        // getNextStartedActivity removes and returns the oldest recorded intent, or null if none
        // remain.
        return Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity());
    }

    private ActivityController<ContentRecommendationActivity> openCenter(String... titles) {
        ContentRecommendationActivity.start("home", app);
        ActivityController<ContentRecommendationActivity> controller = next(ContentRecommendationActivity.class,
                Arrays.stream(titles).map(ScreensTest::item).toArray(RecommendationItem[]::new)).setup();
        // Idling runs the fragment commit and the RecyclerView's layout so that items can be
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private ActivityController<AdActivity> startAd(ItemType type) {
        AdActivity.start(type, "home", app);
        return next(AdActivity.class, item("Promo"));
    }

    private static Object shown(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static CenterFragment fragment(Activity activity) {
        return (CenterFragment) activity.getFragmentManager().findFragmentByTag("grid_center_fragment");
    }

    private static FixedFocusGridGridLayoutManager grid(Activity activity) {
        return (FixedFocusGridGridLayoutManager) ((RecyclerView) activity.findViewById(R.id.color_tv_grid)).getLayoutManager();
    }

    private static RecommendationItem item(String title) {
        // Each item's url is the title after an http scheme prefix, which is what assertOpened
        // matches.
        return new RecommendationItem(title, "http://" + title);
    }

    private void assertOpened(String url) {
        assertTrue(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).filterEquals(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void centerShowsEveryTitleOpensClickedUrlAndIsRemovedOnClose() {
        ActivityController<ContentRecommendationActivity> controller = openCenter("One", "Two", "Three");
        FixedFocusGridGridLayoutManager grid = grid(controller.get());
        // All three items are laid out as children, and the default item view is itself the title
        // TextView.
        assertEquals(3, grid.getChildCount());
        assertEquals("Three", ((TextView) grid.getChildAt(2)).getText().toString());
        // The test expects this second start to record no intent while the center is open:
        // assertOpened takes the click's intent, and nothing is left after it.
        ContentRecommendationActivity.start("home", app);
        grid.getChildAt(1).performClick();
        assertOpened("http://Two");
        assertNull(shadowOf(app).getNextStartedActivity());

        controller.pause().stop().destroy();
        assertNull(manager.getRecommendationCenter("home"));
    }

    @Test
    public void phoneListAndTelevisionGridMoveFocusByPosition() {
        // Worked example with three columns in the vertical phone list over items 0 to 7. From 4,
        // down is 7. 5 is in the last column, so right stays 5. 1 is in the first row, so up stays
        // 1. From 6, down would be 9, past the end, so it stays 6.
        ColorTvSdk.getRecommendationsController().getContentRecommendationConfig().setRowCount(Device.MOBILE, 3);
        ActivityController<ContentRecommendationActivity> phone = openCenter("1", "2", "3", "4", "5", "6", "7", "8");
        assertTrue(fragment(phone.get()) instanceof ListCenterFragment);
        FixedFocusGridGridLayoutManager list = grid(phone.get());
        assertEquals(RecyclerView.VERTICAL, list.getOrientation());
        assertEquals(7, list.getNextPosition(4, View.FOCUS_DOWN));
        assertEquals(5, list.getNextPosition(5, View.FOCUS_RIGHT));
        assertEquals(1, list.getNextPosition(1, View.FOCUS_UP));
        assertEquals(6, list.getNextPosition(6, View.FOCUS_DOWN));
        phone.pause().stop().destroy();

        // The television qualifier sets the UI mode that FeatureFlags maps to TV, so a grid
        // replaces the list.
        RuntimeEnvironment.setQualifiers("+television");
        ActivityController<ContentRecommendationActivity> tv = openCenter("1", "2", "3", "4", "5", "6", "7", "8");
        assertFalse(fragment(tv.get()) instanceof ListCenterFragment);
        FixedFocusGridGridLayoutManager grid = grid(tv.get());
        assertEquals(RecyclerView.HORIZONTAL, grid.getOrientation());
        // TV keeps its default span count of 2 in a horizontal grid. From 4, right is 6. 1 is in
        // the bottom row, so down stays 1. 1 is in the first column, so left stays 1. From 6,
        // right would be 8, past the end, so it stays 6.
        assertEquals(2, grid.getSpanCount());
        assertEquals(6, grid.getNextPosition(4, View.FOCUS_RIGHT));
        assertEquals(1, grid.getNextPosition(1, View.FOCUS_DOWN));
        assertEquals(1, grid.getNextPosition(1, View.FOCUS_LEFT));
        assertEquals(6, grid.getNextPosition(6, View.FOCUS_RIGHT));
        View left = new View(app);
        View right = new View(app);
        grid.setLeftView(left);
        grid.setRightView(right);
        // A left focus search is expected to make both side views focusable, and a right search to
        // make neither.
        grid.onInterceptFocusSearch(null, View.FOCUS_LEFT);
        assertTrue(left.isFocusable() && right.isFocusable());
        grid.onInterceptFocusSearch(null, View.FOCUS_RIGHT);
        assertFalse(left.isFocusable() || right.isFocusable());

        // The layout manager passes the scroll state to the fragment's listener, so keys are
        // consumed while dragging and not once idle.
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        assertTrue(fragment(tv.get()).dispatchKeyEvent(down));
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(fragment(tv.get()).dispatchKeyEvent(down));
        tv.pause().stop().destroy();
    }

    @Test
    public void keyDownsInsideTheWindowAreThrottled() {
        KeyEventThrottler throttler = new KeyEventThrottler();
        // Worked window of 350 ms. The first key-down passes and records its time, and the key-up
        // passes without moving it. 349 ms later a key-down is throttled and, being throttled,
        // records nothing. 1 ms more makes the gap 350, which is not below 350, so it passes.
        assertFalse(throttler.isThrottled(down, 350));
        assertFalse(throttler.isThrottled(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT), 350));
        ShadowSystemClock.advanceBy(Duration.ofMillis(349));
        assertTrue(throttler.isThrottled(down, 350));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(throttler.isThrottled(down, 350));
    }

    @Test
    public void interstitialShowsTitleAndClickOpensUrl() {
        ActivityController<AdActivity> controller = startAd(ItemType.INTERSTITIAL).setup();
        TextView view = (TextView) shown(controller.get());
        assertEquals("Promo", view.getText().toString());
        view.performClick();
        assertOpened("http://Promo");
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void videoBlocksInputUntilItCompletes() {
        ActivityController<AdActivity> controller = startAd(ItemType.VIDEO).setup();
        ShadowVideoView video = shadowOf((VideoView) shown(controller.get()));
        assertEquals("http://Promo", video.getVideoURIString());
        // The test expects the screen to consume the key while the video has input blocked.
        assertTrue(controller.get().dispatchKeyEvent(down));
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The completion listener is called directly with no player; close clears the block and
        // finishes the screen.
        video.getOnCompletionListener().onCompletion(null);
        assertFalse(InputBlocker.isInputBlocked());
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void discoveryCenterShowsGrid() {
        ActivityController<AdActivity> controller = startAd(ItemType.DISCOVERY_CENTER).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Promo", ((TextView) grid(controller.get()).getChildAt(0)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void emptyCentersAndUnshownTypesCloseAndASecondAdWaits() {
        // No titles give an empty center, so the screen finishes while being created.
        ActivityController<ContentRecommendationActivity> center = openCenter();
        assertTrue(center.get().isFinishing());
        center.destroy();

        // The test expects a second AdActivity.start to record nothing while the first ad has not
        // been closed. It also expects the RECOMMENDATION_CENTER type to finish the screen instead
        // of showing it.
        ActivityController<AdActivity> controller = startAd(ItemType.RECOMMENDATION_CENTER);
        AdActivity.start(ItemType.INTERSTITIAL, "home", app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(controller.create().get().isFinishing());
        controller.destroy();

        // Once the earlier ad is destroyed, a start records an intent again; with no center for
        // this placement, the screen finishes on create.
        AdActivity.start(ItemType.INTERSTITIAL, "missing", app);
        controller = Robolectric.buildActivity(AdActivity.class, shadowOf(app).getNextStartedActivity()).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
