package rep;

/**
 * While input is blocked, the SDK's screens consume every key and touch.
 */
public class InputBlocker {

    private static boolean inputBlocked;

    public static boolean isInputBlocked() {
        return inputBlocked;
    }

    public static void setInputBlocked(boolean inputBlocked) {
        InputBlocker.inputBlocked = inputBlocked;
    }
}
