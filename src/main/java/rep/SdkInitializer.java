/*
 * Throws IllegalStateException unless SdkCore.init has run, judged only by whether the controller
 * provider exists.
 */
package rep;

import com.valvozo.android.SdkCore;

import javax.inject.Inject;

/**
 * Guards screens that need the SDK initialised.
 */
public class SdkInitializer {

    @Inject
    public SdkInitializer() {
    }

    public void ensureInitialized() {
        if (SdkCore.getControllerProvider() == null) {
            throw new IllegalStateException("SDK is not initialized. Call ColorTvSdk.init() " +
                    "method first.");
        }
    }
}
