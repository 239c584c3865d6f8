/*
 * Exercises VideoTexturePlayer through the SWIG director entry points the engine calls. Media
 * timing comes from a ShadowMediaPlayer.MediaInfo registered for VIDEO. engineLoads starts a
 * session, registers the media, then calls init and setInput in that order. Each test then sends
 * commands and advances the main looper's clock with idle(), so preparation and scheduled media
 * events happen at known offsets. The session is ended after every test.
 */
package com.renlano.ar.android;

import static com.renlano.ar.android.sdk.internal.VideoTexturePlayerModuleJNI.SwigDirector_VideoTexturePlayerInterface_getState;
import static com.renlano.ar.android.sdk.internal.VideoTexturePlayerModuleJNI.SwigDirector_VideoTexturePlayerInterface_init;
import static com.renlano.ar.android.sdk.internal.VideoTexturePlayerModuleJNI.SwigDirector_VideoTexturePlayerInterface_play;
import static com.renlano.ar.android.sdk.internal.VideoTexturePlayerModuleJNI.SwigDirector_VideoTexturePlayerInterface_prepare;
import static com.renlano.ar.android.sdk.internal.VideoTexturePlayerModuleJNI.SwigDirector_VideoTexturePlayerInterface_seekTo;
import static com.renlano.ar.android.sdk.internal.VideoTexturePlayerModuleJNI.SwigDirector_VideoTexturePlayerInterface_setFirstFrameHold;
import static com.renlano.ar.android.sdk.internal.VideoTexturePlayerModuleJNI.SwigDirector_VideoTexturePlayerInterface_setInput;
import static com.renlano.ar.android.sdk.internal.VideoTexturePlayerModuleJNI.SwigDirector_VideoTexturePlayerInterface_setVolume;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.renlano.ar.android.sdk.internal.VideoPlayerStates;
import com.renlano.ar.android.sdk.video.VideoTexturePlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Videos the engine plays into AR textures, driven through the player's director entry points. */
@RunWith(RobolectricTestRunner.class)
public class VideoTextureTest {
    /**
     * Runs after each test, failing ones included, because every test starts its own session
     * through engineLoads.
     */
    @After
    public void closeApp() {
        ArSession.end();
    }

    private static final String VIDEO = "/sdcard/blipp/video.mp4";

    /** The engine makes a player for a video texture, points it at a file and asks it to prepare. */
    private static VideoTexturePlayer engineLoads(ShadowMediaPlayer.MediaInfo media) {
        ArSession.startBehindLicenceCheck();
        // The media info is registered for the path before setInput, so the shadow player already
        // knows the duration and preparation delay when the data source is set.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), media);
        VideoTexturePlayer player = new VideoTexturePlayer();
        SwigDirector_VideoTexturePlayerInterface_init(player, 7);
        SwigDirector_VideoTexturePlayerInterface_setInput(player, VIDEO);
        return player;
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void commandsWaitForPreparationThenRunInOrder() {
        // A 5000 ms video whose preparation takes 100 ms.
        VideoTexturePlayer player = engineLoads(new ShadowMediaPlayer.MediaInfo(5000, 100));
        // play and seekTo arrive before preparation finishes. The player has to hold them and run
        // them afterwards in the order given.
        SwigDirector_VideoTexturePlayerInterface_prepare(player);
        SwigDirector_VideoTexturePlayerInterface_play(player);
        SwigDirector_VideoTexturePlayerInterface_seekTo(player, 1500);
        ShadowMediaPlayer media = shadowOf(player.mediaPlayer);
        // Still INITIALIZED and not playing, because no looper time has passed yet.
        assertEquals(VideoPlayerStates.INITIALIZED.getValue(), SwigDirector_VideoTexturePlayerInterface_getState(player));
        assertFalse(media.isReallyPlaying());

        // Once the 100 ms preparation delay passes, the queued play and seek have run: the video
        // plays at position 1500.
        idle(100);
        assertTrue(media.isReallyPlaying());
        assertEquals(1500, player.mediaPlayer.getCurrentPosition());
        // The state reads PLAYING only after a further 10 ms of looper time.
        idle(10);
        assertEquals(VideoPlayerStates.PLAYING.getValue(), SwigDirector_VideoTexturePlayerInterface_getState(player));
    }

    @Test
    public void firstFrameHoldPlaysMutedToTheFirstFrameAndPauses() {
        // Zero preparation delay, with the first rendered frame signalled 40 ms into playback.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(5000, 0);
        info.scheduleInfoAtOffset(40, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        VideoTexturePlayer player = engineLoads(info);
        // Volume 0.5 is set before the hold is enabled, and it is the level restored once the
        // first frame has been shown.
        SwigDirector_VideoTexturePlayerInterface_setVolume(player, 0.5f, 0.5f);
        SwigDirector_VideoTexturePlayerInterface_setFirstFrameHold(player, true);
        SwigDirector_VideoTexturePlayerInterface_prepare(player);
        ShadowMediaPlayer media = shadowOf(player.mediaPlayer);

        // With no delay, idle(0) completes preparation, and the player is already playing muted
        // (left volume 0) toward the first frame.
        idle(0);
        assertTrue(media.isReallyPlaying());
        assertEquals(0f, media.getLeftVolume(), 0f);

        // 50 ms passes the 40 ms rendering-start event. Playback has paused, volume is back to
        // 0.5, and the state is HELD.
        idle(50);
        assertFalse(media.isReallyPlaying());
        assertEquals(0.5f, media.getLeftVolume(), 0f);
        assertEquals(VideoPlayerStates.HELD.getValue(), SwigDirector_VideoTexturePlayerInterface_getState(player));
    }
}
