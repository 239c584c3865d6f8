/*
 * Plays a video into an OpenGL texture: init wraps the given texture id in a SurfaceTexture,
 * routes a MediaPlayer's output to a Surface over it, and updateTexImage latches the newest frame
 * into the texture. While playerState is INITIALIZED, play, stop, pause and seek are appended to
 * commandQueue as PlaybackCommand entries; in other states they act on the MediaPlayer directly.
 * playerState, frameHold, commandQueue and mediaStateMachine are shared with the listeners created
 * in init. init must run before the other methods, since it creates mediaPlayer and the surface.
 */
package com.renlano.ar.android.sdk.video;

import android.media.MediaPlayer;
import android.support.annotation.Keep;
import android.view.Surface;

import app.video.CommandQueue;
import app.video.CompletionListener;
import app.video.ErrorListener;
import app.video.InfoListener;
import app.video.PlaybackCommand;
import app.video.PlaybackFlags;
import app.video.PlayerStateMachine;
import app.video.PreparedListener;
import app.video.SeekCompleteListener;
import app.core.engine.impl.bridge.video.SurfaceTextureWrapper;
import app.video.VideoStateTracker;

import com.renlano.ar.android.sdk.internal.VideoPlayerStates;
import com.renlano.ar.android.sdk.internal.VideoTexturePlayerInterface;

import java.io.IOException;

public class VideoTexturePlayer extends VideoTexturePlayerInterface {

    public MediaPlayer mediaPlayer;
    public Surface surface;
    public SurfaceTextureWrapper surfaceTextureWrapper;
    public PlayerStateMachine mediaStateMachine;
    /**
     * Two-slot ring of recent playback positions in milliseconds, filled by updatePlayerOnTick;
     * frameCounter selects the slot.
     */
    public int[] framePositions = new int[2];
    public int frameCounter = 0;
    public CommandQueue commandQueue = new CommandQueue(this);
    public PlaybackFlags frameHold = new PlaybackFlags();
    public VideoStateTracker playerState = new VideoStateTracker(this, frameHold);

    public VideoTexturePlayer() {
        super();

        // Given the same playerState, frameHold and commandQueue as this player, so both work on
        // one state; its mediaPlayer is only assigned in init.
        mediaStateMachine = new PlayerStateMachine(this, playerState, frameHold, commandQueue);
    }

    /**
     * Native pointer of this player.
     */
    @Keep
    public long getCptr() {
        return VideoTexturePlayerInterface.getCPtr(this);
    }

    @Override
    public synchronized void init(int textureId) {
        //automatically bound to a handler of the current thread
        mediaPlayer = new MediaPlayer();
        surfaceTextureWrapper = new SurfaceTextureWrapper(textureId);
        surface = new Surface(surfaceTextureWrapper.surfaceTexture);
        mediaPlayer.setSurface(surface);
        mediaStateMachine.mediaPlayer = mediaPlayer; // have to pass the reference to the state machine

        mediaPlayer.setOnErrorListener(new ErrorListener(this));
        mediaPlayer.setOnInfoListener(new InfoListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));

        // Starts in IDLE; setInput then moves to INITIALIZED, or to ERROR with a message when the
        // source cannot be opened.
        playerState.setState(VideoPlayerStates.IDLE);
    }

    @Override
    public synchronized void prepare() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public synchronized void recycle() {
        mediaPlayer.release();
        // The MediaPlayer is always released, but the SurfaceTexture only while the wrapper
        // reports owned; passOwnershipSurfaceTextureWrapperToCpp calls swigReleaseOwnership on
        // that wrapper.
        if (surfaceTextureWrapper.owned) {
            surfaceTextureWrapper.surfaceTexture.release();
        }
    }

    @Override
    public synchronized void setInput(String videoPath) {
        try {
            mediaPlayer.setDataSource(videoPath);
            playerState.setState(VideoPlayerStates.INITIALIZED);
        }
        catch (IOException e) {
            playerState.setState(VideoPlayerStates.ERROR);
            playerState.errorMessage = "Video Player setInput failed";
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void setLooping(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    @Override
    public synchronized void play() {
        if (playerState.state == VideoPlayerStates.INITIALIZED) {
            commandQueue.queue.add(new PlaybackCommand(PlaybackCommand.CommandType.PLAY, 0));
        }
        else {
            try {
                mediaPlayer.start();
                playerState.setState(VideoPlayerStates.PLAYING);
            } catch (Exception e) {
                playerState.setState(VideoPlayerStates.ERROR);
                playerState.errorMessage = "Video Player play failed";
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized void stop() {
        if (playerState.state == VideoPlayerStates.INITIALIZED) {
            commandQueue.queue.add(new PlaybackCommand(PlaybackCommand.CommandType.STOP, 0));
        }
        else if (playerState.state != VideoPlayerStates.ERROR) {
            mediaPlayer.stop();
            // Returning to INITIALIZED means later play, pause and seek calls are queued again.
            playerState.setState(VideoPlayerStates.INITIALIZED);
        }
    }

    @Override
    public synchronized void pause() {
        if (playerState.state == VideoPlayerStates.INITIALIZED) {
            commandQueue.queue.add(new PlaybackCommand(PlaybackCommand.CommandType.PAUSE, 0));
        }
        else if (playerState.state == VideoPlayerStates.PLAYING) {
            mediaPlayer.pause();
            playerState.setState(VideoPlayerStates.PAUSED);
        }
    }

    @Override
    public synchronized void updateTexImage() {
        surfaceTextureWrapper.surfaceTexture.updateTexImage();
    }

    @Override
    public synchronized void seekTo(int milliseconds) {
        if (playerState.state == VideoPlayerStates.INITIALIZED) {
            commandQueue.queue.add(new PlaybackCommand(PlaybackCommand.CommandType.SEEK, milliseconds));
        }
        else {
            mediaPlayer.seekTo(milliseconds);
            // Sets frameHold.seeking and refreshes the display state, so getState can reflect the
            // pending seek.
            frameHold.seeking = true;
            frameHold.stateTracker.updateDisplayState();
        }
    }

    @Override
    public synchronized float currentTime() {
        // Milliseconds become seconds, e.g. 2500 gives 2.5.
        return mediaPlayer.getCurrentPosition() / 1000f;
    }

    @Override
    public synchronized VideoPlayerStates getState() {
        // Reports displayState, which can differ from playerState.state, for example BUFFERING.
        return playerState.displayState;
    }

    @Override
    public synchronized String error() {
        return playerState.errorMessage;
    }

    @Override
    public synchronized void setVolume(float left, float right) {
        mediaStateMachine.leftVolume = left;
        mediaStateMachine.rightVolume = right;
        mediaPlayer.setVolume(left,right);
    }

    @Override
    public synchronized void suspend() {
        // if we're playing, suspend now
        if (playerState.state == VideoPlayerStates.PLAYING ||
                // or if a queued play command is still pending
                (!commandQueue.queue.isEmpty() && commandQueue.queue.peekLast().action == PlaybackCommand.CommandType.PLAY)) {
            pause();
            playerState.lastState = VideoPlayerStates.PLAYING;
        }
    }

    @Override
    public synchronized void resumeSuspended() {
        // if we are supposed to be playing
        if (playerState.lastState == VideoPlayerStates.PLAYING) {
            play();
            // Resetting lastState makes a second resumeSuspended call do nothing until the next
            // suspend.
            playerState.lastState = VideoPlayerStates.STATEZERO;
        }
    }


    @Override
    public long passOwnershipSurfaceTextureWrapperToCpp() {
        // Unlike the other methods this is not synchronized; it returns the wrapper's native
        // handle after releasing Java-side ownership.
        surfaceTextureWrapper.swigReleaseOwnership();
        return surfaceTextureWrapper.getHandle();
    }

    @Override
    public synchronized void updatePlayerOnTick() {
        if (mediaStateMachine.state == PlayerStateMachine.PlayerState.MSM_PLAYING_TO_HOLD) {
            // Pre-increment alternates the slot: counter 1 writes slot 1 and counter 2 writes slot
            // 0, so the array holds the last two samples. If they differ, the position advanced
            // between ticks and buffering is cleared.
            framePositions[++frameCounter % 2] = mediaPlayer.getCurrentPosition();
            if ((playerState.displayState == VideoPlayerStates.BUFFERING) && framePositions[0]!= framePositions[1]) {
                frameHold.setBuffering(false);
            }
        }
    }

    @Override
    public synchronized void setFirstFrameHold(boolean hold) {
        frameHold.hold = hold;
    }
}
