/*
 * Robolectric test that plays the host app. It initialises the SDK with debug logging and adds a
 * two-item center under the placement home. It then opens an interstitial, a video ad and the
 * recommendation center. For each screen, the SDK's start method only records an intent; show
 * takes that intent back, builds it into an activity, runs it, prints the text or video url found
 * in its window, and tears it down.
 */
package com.valvozo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.valvozo.android.api.ColorTvSdk;
import com.valvozo.android.di.Injector;
import com.valvozo.android.model.ItemType;
import com.valvozo.android.model.RecommendationCenter;
import com.valvozo.android.model.RecommendationItem;
import com.valvozo.android.ui.AdActivity;
import com.valvozo.android.ui.ContentRecommendationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The host app's part, with Robolectric as the host: starts the SDK, adds a center and opens each
 * screen from the intent that the SDK sends, printing what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() {
        ColorTvSdk.init(app, "example-app-key");
        ColorTvSdk.setDebugMode(true);
        // The center goes into the manager from Injector's single component, which is the same
        // manager the screens read.
        Injector.getComponent().getRecommendationCenterManager().addRecommendationCenter("home",
                new RecommendationCenter(Arrays.asList(new RecommendationItem("Space Colony", "https://example.com/colony"),
                        new RecommendationItem("River Race", "https://example.com/race"))));
        // Each start must be followed by its show before the next start, since show takes the next
        // recorded intent.
        AdActivity.start(ItemType.INTERSTITIAL, "home", app);
        show("Interstitial", AdActivity.class);
        AdActivity.start(ItemType.VIDEO, "home", app);
        show("Video ad", AdActivity.class);
        ContentRecommendationActivity.start("home", app);
        show("Recommendation center", ContentRecommendationActivity.class);
    }

    private void show(String screen, Class<? extends Activity> type) {
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup();
        // Idling the main looper runs pending fragment commits and layout before the view tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        System.out.println(screen + " shows:" + shown(activity.getWindow().getDecorView())
                + (activity.isFinishing() ? " (closed)" : ""));
        // Each screen is torn down in lifecycle order before the next one is opened.
        controller.pause().stop().destroy();
    }

    private static String shown(View view) {
        if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        } else if (view instanceof VideoView) {
            return " video " + shadowOf((VideoView) view).getVideoURIString();
        }
        String text = "";
        // The loop condition also checks the type, so a leaf that is neither a TextView nor a
        // VideoView adds nothing. Texts are joined depth-first, each after a space.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += shown(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }
}
