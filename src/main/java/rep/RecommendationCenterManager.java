/*
 * One HashMap from placement name to center, with one instance per SdkComponent. Adding under a
 * placement that already has a center replaces that center. An unknown placement gives null, which
 * AdStrategy treats like an empty center.
 */
package rep;

import com.valvozo.android.model.RecommendationCenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the loaded recommendation centers by placement; a caller adds them.
 */
@Singleton
public class RecommendationCenterManager {

    private final Map<String, RecommendationCenter> centers = new HashMap<>();

    @Inject
    public RecommendationCenterManager() {
    }

    public void addRecommendationCenter(String placement, RecommendationCenter center) {
        centers.put(placement, center);
    }

    public RecommendationCenter getRecommendationCenter(String placement) {
        return centers.get(placement);
    }

    public void removeRecommendationCenter(String placement) {
        centers.remove(placement);
    }

    public void clear() {
        centers.clear();
    }
}
