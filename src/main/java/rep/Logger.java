/*
 * Static wrapper over android.util.Log under the tag ColorTvSdk. Only debug checks the debugMode
 * flag, which stays off until setDebugMode(true); warnings, errors and exceptions are always
 * written.
 */
package rep;

import android.util.Log;

/**
 * The SDK's log; debug messages are written only in debug mode.
 */
public class Logger {

    private static final String TAG = "ColorTvSdk";
    private static boolean debugMode;

    public static void setDebugMode(boolean debugMode) {
        Logger.debugMode = debugMode;
    }

    public static void debug(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Exception e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
