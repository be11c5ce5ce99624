/*
 * Hosts one full-screen ad at a time. start() launches the activity with the item type's ordinal
 * and a placement. onCreate turns these into an AdStrategy, and the activity forwards lifecycle,
 * key and permission callbacks to that strategy. A static flag set in start() and cleared in
 * onDestroy blocks a second launch while one ad is showing.
 */
package com.valvozo.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valvozo.android.model.ItemType;

import rep.InputBlocker;
import rep.Logger;

public class AdActivity extends BaseActivity {


    /**
     * Shared by all instances: it is set in start() before the intent is sent and cleared only in
     * onDestroy.
     */
    private static boolean adInProgress = false;

    public static String ITEM_TYPE_EXTRA = ItemType.class.getSimpleName();
    public static String PLACEMENT_EXTRA = "placement";

    private PermissionResultListener permissionListener;
    private AdStrategy strategy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type arrives as an ordinal because start() stores type.ordinal() in the extra.
        ItemType type = ItemType.fromOrdinal(getIntent().getIntExtra(ITEM_TYPE_EXTRA, -1));
        String placement = getIntent().getStringExtra(PLACEMENT_EXTRA);
        switch (type) {
            case ENGAGEMENT: //Engagement and interstitial are shown the same
            case INTERSTITIAL:
                strategy = InterstitialStrategy.create(placement);
                break;

            case DISCOVERY_CENTER:
                strategy = DiscoveryCenterStrategy.create(placement);
                break;

            case VIDEO:
                strategy = VideoAdStrategy.create(placement);
                break;

            // RECOMMENDATION_CENTER and FEATURED have no strategy here, so the activity closes
            // instead of attaching one.
            default:
                finish();
                return;
        }
        Logger.debug("Strategy: " + strategy);
        strategy.attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag here lets the next start() call launch a new ad.
        adInProgress = false;
        if (strategy != null) {
            strategy.destroy();
            strategy = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        strategy.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        strategy.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        strategy.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        strategy.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        strategy.onPause();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Evaluation stops at the first true result. While input is blocked, every key is
        // consumed. Otherwise the strategy sees the key first, and default handling runs only if
        // the strategy declines it.
        return InputBlocker.isInputBlocked() ||
                strategy.dispatchKeyEvent(event) ||
                super.dispatchKeyEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionListener != null) {
            permissionListener.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public static void start(ItemType type, String placement, Context context) {
        // A request made while an ad is showing is dropped and logged, not queued.
        if (!adInProgress) {
            adInProgress = true;
            Intent intent = new Intent(context, AdActivity.class);
            // NEW_TASK is needed because the caller's context need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ITEM_TYPE_EXTRA, type.ordinal());
            intent.putExtra(PLACEMENT_EXTRA, placement);
            context.startActivity(intent);
        } else {
            Logger.warning("An ad is currently being played, ad for placement: " + placement + " not shown");
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and a null listener means permission
     * results are ignored.
     */
    public void setPermissionListener(PermissionResultListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    public interface PermissionResultListener {
        void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
