package rep;

import android.os.SystemClock;
import android.view.KeyEvent;

import javax.inject.Inject;

/**
 * Throttles key-downs that come too soon after the last one that passed; other actions pass.
 */
public class KeyEventThrottler {

    private long lastKeyDown = -1;

    @Inject
    public KeyEventThrottler() {
    }

    public boolean isThrottled(KeyEvent event, int millis) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        if (lastKeyDown >= 0 && now - lastKeyDown < millis) {
            return true;
        }
        lastKeyDown = now;
        return false;
    }
}
