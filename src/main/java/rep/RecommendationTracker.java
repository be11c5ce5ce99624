/*
 * Logs a center's closing through Logger.debug, so the message appears only in debug mode.
 */
package rep;

import javax.inject.Inject;

/**
 * Reports what happens to recommendation centers.
 */
public class RecommendationTracker {

    @Inject
    public RecommendationTracker() {
    }

    public void onCenterClosed(String placement) {
        Logger.debug("Recommendation center closed for placement: " + placement);
    }
}
