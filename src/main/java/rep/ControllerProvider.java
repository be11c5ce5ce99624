/*
 * Builds the three SDK controllers once, when the provider is constructed, and each getter returns
 * that same instance. SdkCore.init makes a new provider on every call, so these controllers, and
 * the recommendations config inside one of them, live as long as that provider.
 */
package rep;

import com.valvozo.android.api.controller.ColorTvAdController;
import com.valvozo.android.api.controller.ColorTvRecommendationsController;
import com.valvozo.android.api.controller.ColorTvVideoTrackingController;

/**
 * Creates and holds the SDK's controllers.
 */
public class ControllerProvider {

    private final ColorTvAdController adController = new ColorTvAdController();
    private final ColorTvRecommendationsController recommendationsController =
            new ColorTvRecommendationsController();
    private final ColorTvVideoTrackingController videoTrackingController =
            new ColorTvVideoTrackingController();

    public ColorTvAdController getAdController() {
        return adController;
    }

    public ColorTvRecommendationsController getRecommendationsController() {
        return recommendationsController;
    }

    public ColorTvVideoTrackingController getVideoTrackingController() {
        return videoTrackingController;
    }
}
