/*
 * Plays the video at the URL from the "url" intent extra full screen, with a MediaController and
 * with progress views shown while loading. onCreate wires the VideoView to the error, prepared and
 * completion listeners and registers a receiver for the HIDE_MODAL_VIEWS local broadcast.
 * onDestroy stops playback and unregisters that receiver. onPause and onResume share
 * savedPosition, so playback that was running when the activity paused continues from the same
 * place.
 */
package com.renlano.ar.android.sdk.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.bridge.ViewIds;
import app.bridge.LayoutIds;
import app.ui.listeners.VideoCloseReceiver;
import app.ui.listeners.VideoErrorListener;
import app.ui.listeners.VideoPreparedListener;
import app.ui.listeners.VideoCompletionListener;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeActivity;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;

/**
 * Activity for playing videos in full screen.
 * <p/>
 * MUST BE LISTED in the Manifest.
 */
public class VideoActivity extends CompositeActivity {
    /**
     * Pair of MediaPlayer error codes, unknown and malformed, kept as a shared constant.
     */
    public final static Pair<Integer, Integer> mediaErrorCode = new Pair<>(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
    public final String logTag = VideoActivity.class.getSimpleName();
    public final BroadcastReceiver hideReceiver = new VideoCloseReceiver(this);
    public VideoView videoView;
    public MediaController mediaController;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Playback position in ms saved by onPause; -1 means there is nothing to restore.
     */
    public int savedPosition = -1;

    public String videoUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        setContentView(LayoutIds.blipparsdk_activity_video);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle bundle = this.getIntent().getExtras();

        // A missing extras bundle makes getString throw; that is rethrown as a RuntimeException
        // naming the expected URL extra.
        try {
            videoUrl = bundle.getString("url");
        } catch (NullPointerException e) {
            throw new RuntimeException("Expected URL intent to be present in VideoActivity");
        }

        BLog.tag(logTag).w("onCreate(): video url: " + videoUrl);

        videoView = (VideoView) findViewById(ViewIds.videoview);
        // Without a video view in the layout, playback setup is skipped, but the progress views
        // and receiver are still set up.
        if (videoView == null) {
            BLog.e(this.logTag, "startVideo(): Error: mVideo null, raus auten hier jetz!");
        } else {
            videoView.setVisibility(View.VISIBLE);
            savedPosition = -1;

            BLog.d(this.logTag, "startVideo(): url: " + videoUrl);

            //Create a Uri and do the actual video setup
            Uri uri = Uri.parse(videoUrl);
            videoView.setVideoURI(uri);
            videoView.setKeepScreenOn(true);
            videoView.requestFocus();

            //Controller for the video
            mediaController = new MediaController(this);
            // The controller drives the VideoView and is positioned relative to it.
            mediaController.setMediaPlayer(videoView);
            mediaController.setAnchorView(videoView);
            mediaController.setEnabled(true);
            videoView.setMediaController(mediaController);

            videoView.setOnErrorListener(new VideoErrorListener(this));
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
        }

        progressBar = (ProgressBar) findViewById(ViewIds.video_progressbar);
        progressText = (TextView) findViewById(ViewIds.progress_text);
        // Both progress views start visible; onResume hides them when it restarts saved playback.
        progressText.setVisibility(View.VISIBLE);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renlano.ar.android.HIDE_MODAL_VIEWS");
        LocalBroadcastManager.getInstance(this).registerReceiver(hideReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Playback is stopped only if still running. The controller is hidden and emptied
            // before the receiver registered in onCreate is unregistered.
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            videoView.invalidate();
        }
        if (mediaController != null) {
            mediaController.hide();
            mediaController.removeAllViews();
            mediaController.invalidate();
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideReceiver);
    }

    /**
     * Change result to "RESULT_OK" when closing the activity by pressing the BACK button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadPlugins() {
        addPlugin(new LifecycleLoggerPlugin(this));
    }

    /**
     * If the video is playing when the activity is paused, store its position and pause it.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Example: pausing at 42000 ms stores 42000, and onResume seeks there and starts. Pausing
        // while stopped stores -1, so onResume does not start playback on its own.
        if (videoView != null && videoView.isPlaying()) {
            // Store position and pause
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        } else
            savedPosition = -1;
    }

    /**
     * If the activity has been paused then we restart from positon stored in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        // savedPosition is reset to -1 after use, so a later resume without a pause does not seek
        // again.
        if ((savedPosition != -1) && (videoView != null)) {
            videoView.seekTo(savedPosition);
            videoView.start();
            progressText.setVisibility(View.INVISIBLE);
            if (progressBar != null) progressBar.setVisibility(View.INVISIBLE);
            savedPosition = -1;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
