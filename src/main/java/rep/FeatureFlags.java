package rep;

import android.content.Context;
import android.content.res.Configuration;

import com.valvozo.android.SdkCore;
import com.valvozo.android.api.storage.ColorTvContentRecommendationConfig.Device;

import javax.inject.Inject;

/**
 * Picks what the SDK shows on this device.
 */
public class FeatureFlags {

    @Inject
    public FeatureFlags() {
    }

    /**
     * TV in television UI mode, TABLET from a smallest width of 600dp, else MOBILE.
     */
    public static Device getDevice(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if ((configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
            return Device.TV;
        }
        return configuration.smallestScreenWidthDp >= 600 ? Device.TABLET : Device.MOBILE;
    }

    /** The grid on every device but a phone, which gets the list. */
    public boolean useGridCenter() {
        return getDevice(SdkCore.getContext()) != Device.MOBILE;
    }
}
