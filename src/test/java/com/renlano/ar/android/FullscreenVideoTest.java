/*
 * Has the engine request a full-screen video, captures the for-result intent the main activity
 * starts, and opens VideoActivity from it with ModalScreens. The player is driven through the
 * shadow VideoView's listeners. ModalScreens.returnResult then hands the video's result back to
 * the main activity, whose reaction is read from ShadowAppSupportJNI.modalResult and the latest
 * alert dialog.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;
import com.renlano.ar.android.sdk.internal.JNIVideoHandler;
import com.renlano.ar.android.sdk.ui.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import app.bridge.StringIds;
import standin.engine.ShadowAppSupportJNI;

/** The full-screen video the engine plays: spinner, playback, end, back and a playback error. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenVideoTest {

    /**
     * Kept between the helper and the test so that returnResult can route the video's result back
     * to the activity that asked for it.
     */
    private RenlanoMainActivity main;
    private ShadowActivity.IntentForResult started;

    /**
     * Starts a licence-checked session, lets the engine's request run on the looper, and opens the
     * video screen from the intent it started.
     */
    private VideoActivity engineStartsVideo(String url, boolean isLocal) {
        main = ArSession.startBehindLicenceCheck();
        JNIHandlersJNI.SwigDirector_JNIVideoHandler_startFullscreenVideo(JNIVideoHandler.instance(), url, isLocal);
        ModalScreens.idle();
        started = shadowOf(main).getNextStartedActivityForResult();
        return ModalScreens.open(main, VideoActivity.class, started);
    }

    @Test
    public void videoPlaysOncePreparedAndItsEndReturnsOk() {
        VideoActivity video = engineStartsVideo("/data/clip.mp4", true);
        ShadowVideoView player = shadowOf(video.videoView);
        assertEquals("file:///data/clip.mp4", player.getVideoURIString());
        // The loading text stays visible until the player reports that it is prepared.
        assertEquals(View.VISIBLE, video.progressText.getVisibility());

        // Preparing hides the text and starts playback. Completing finishes the screen, and the
        // main activity then reports ok to the engine.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, video.progressText.getVisibility());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        player.getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
        ModalScreens.returnResult(main, started, video);
        assertEquals("ok", ShadowAppSupportJNI.modalResult);
    }

    @Test
    public void backClosesTheVideoWithOk() {
        VideoActivity video = engineStartsVideo("http://localhost:8080/clip.mp4", false);
        assertEquals("http://localhost:8080/clip.mp4", shadowOf(video.videoView).getVideoURIString());
        // Back also finishes with RESULT_OK, the same result as a normal end.
        video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(video).getResultCode());
    }

    @Test
    public void playbackErrorShowsTheErrorDialogAndReportsFailure() {
        VideoActivity video = engineStartsVideo("http://localhost:8080/missing.mp4", false);
        // A playback error finishes with result code 888. On receiving it, the main activity shows
        // the playback error dialog and reports failed.
        shadowOf(video.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        assertEquals(888, shadowOf(video).getResultCode());

        ModalScreens.returnResult(main, started, video);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(StringIds.blipparsdk_failed_to_play_video_error), shadowOf(dialog).getMessage().toString());
        assertEquals("failed", ShadowAppSupportJNI.modalResult);
    }
}
