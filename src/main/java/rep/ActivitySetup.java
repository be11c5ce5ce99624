package rep;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes a screen full screen with no title; call it before any content view is set.
 */
public class ActivitySetup {

    public static void apply(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
