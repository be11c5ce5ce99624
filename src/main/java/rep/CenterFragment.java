package rep;

import android.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * A recommendation center's view; each dispatch method returns true when it consumed the event.
 */
public abstract class CenterFragment extends Fragment {

    public abstract boolean dispatchKeyEvent(KeyEvent event);

    public abstract boolean dispatchTouchEvent(MotionEvent event);
}
