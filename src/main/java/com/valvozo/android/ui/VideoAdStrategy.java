/*
 * Ad strategy that plays the first item's url in a VideoView set as the activity's content.
 * InputBlocker's static flag is set while the video plays. It is cleared by close, which runs on
 * completion or error, and again by destroy. onPause and onResume pause and restart playback.
 */
package com.valvozo.android.ui;

import android.net.Uri;
import android.widget.VideoView;

import com.valvozo.android.model.RecommendationCenter;

import rep.InputBlocker;
import rep.Logger;

/**
 * Plays the first item's url with input blocked; the ad closes when the video ends or fails.
 */
public class VideoAdStrategy extends AdStrategy {

    private VideoView videoView;

    private VideoAdStrategy(String placement) {
        super(placement);
    }

    public static VideoAdStrategy create(String placement) {
        return new VideoAdStrategy(placement);
    }

    @Override
    protected void show(RecommendationCenter center) {
        videoView = new VideoView(activity);
        videoView.setOnCompletionListener(player -> close());
        videoView.setOnErrorListener((player, what, extra) -> {
            Logger.error("Video for placement: " + placement + " failed: " + what);
            close();
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
        activity.setContentView(videoView);
        InputBlocker.setInputBlocked(true);
        videoView.setVideoURI(Uri.parse(center.getItems().get(0).getUrl()));
        videoView.start();
    }

    private void close() {
        InputBlocker.setInputBlocked(false);
        activity.finish();
    }

    @Override
    public void onPause() {
        videoView.pause();
    }

    @Override
    public void onResume() {
        videoView.start();
    }

    @Override
    public void destroy() {
        // Cleared here too, because the activity can be destroyed mid-playback without close
        // having run.
        InputBlocker.setInputBlocked(false);
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
        super.destroy();
    }
}
