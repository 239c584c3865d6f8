/*
 * Serves native requests for audio-only and video recording, with the render surface view doing
 * the actual video capture. startVideoRecord probes the device with a throwaway encoder and, when
 * microphone audio is needed, asks PermissionsAuthorizer first through a permission object that
 * receives this handler and the parameters; audio-only recording likewise starts with a permission
 * request. The static entry points startAudioOnlyRecording and startVideoRecordOn take the handler
 * explicitly, and both start paths report success or failure to native code. The audio session
 * lives in recordingSession between start and stop, while stopping video toggles recording on the
 * render view.
 */
package app.bridge;

import android.media.MediaCodec;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.PermissionsAuthorizer;
import com.renlano.ar.android.sdk.internal.JNIRecordingHandler;
import com.renlano.ar.android.sdk.internal.VideoRecordMode;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;
import com.renlano.ar.android.sdk.videorecord.VideoRecord;

import app.record.SeparateAudioRecorder;
import app.bridge.video.recording.encoder.VideoEncoder;
import app.render.gl.RenderSurfaceView;
import app.support.bridge.AudioRoute;

public class VideoRecordHandler extends JNIRecordingHandler {

    public static final String TAG = "VideoRecordHandler";

    public final RenderSurfaceView engine;
    public final PermissionsAuthorizer permissionsAuthorizer;

    /**
     * Set by startAudioOnlyRecording and cleared by stopAudioOnlyRecord; null while no audio-only
     * recording is active.
     */
    @Nullable
    public SeparateAudioRecorder recordingSession;

    public VideoRecordHandler(@NonNull RenderSurfaceView engine, @NonNull PermissionsAuthorizer permissionsAuthorizer) {
        this.engine = engine;
        this.permissionsAuthorizer = permissionsAuthorizer;
    }

    @Override public boolean isVideoRecordSupported(VideoRecordMode mode) {
        return VideoRecord.isModeSupported(mode);
    }

    @Override public void startAudioOnlyRecord(final VideoRecordParameters config) {
        // Recording does not start here; the permission object receives this handler and the
        // config to continue with.
        permissionsAuthorizer.requestPermission("android.permission.RECORD_AUDIO", new AudioOnlyRecordPermission(this, config));
    }

    @Override public void startVideoRecord(final VideoRecordParameters parameters) {
        // Unsupported modes return here with only a log entry.
        if (!VideoRecord.isModeSupported(parameters.getVideoMode())) {
            BLog.d(TAG, "startVideoRecord(): no-op, video recording not supported");
            return;
        }

        BLog.d(TAG, "startVideoRecord(): doRecordSeparateAudio: " + (parameters.getVideoRecordAudioSource() == AudioRoute.Microphone)
                + ", audioSourceEnum: " + parameters.getVideoRecordAudioSource().name()
                + ", fullpathNoExt: " + parameters.getFullpathNoExt()
                + ", duration: " + parameters.getDuration()
                + ", frameRate: " + parameters.getFrameRate()
                + ", videoModeEnumAsInt: " + parameters.getVideoMode().name()
                + ", notification: " + parameters.getNotification());

        final Pair<Integer, Integer> videoWidthHeight = engine.getRenderThread().computeVideoSize(parameters);

        // The codec is created only to test that the device accepts this size and frame rate and
        // is released right away; a null codec means the format was rejected.
        final MediaCodec encoder = VideoEncoder.createVideoCodec(videoWidthHeight.first, videoWidthHeight.second, parameters.getFrameRate());

        if (encoder != null) {
            encoder.release();

            //
            // ohh well, lets start recording
            //
            final boolean doRecordSeparateAudio = parameters.getVideoRecordAudioSource() == AudioRoute.Microphone;
            // Only microphone audio needs the record-audio permission; other audio routes start
            // recording directly on the calling thread.
            if (doRecordSeparateAudio) {
                permissionsAuthorizer.requestPermission("android.permission.RECORD_AUDIO", new VideoRecordPermission(this, doRecordSeparateAudio, parameters));
            } else {
                startVideoRecording(doRecordSeparateAudio, parameters);
            }
        } else {
            BLog.d(TAG, "startVideoRecordOpenGLTexture(): ERROR: device rejected requested video record format!");
        }
    }

    @Override public void stopAudioOnlyRecord() {
        if (VideoRecord.isAudioRecordSupported(permissionsAuthorizer)) {
            // Stops the recorder before dropping the session, and also handles a session whose
            // recorder is null.
            if (recordingSession != null) {
                if (recordingSession.recorder != null) {
                    recordingSession.recorder.stopRecording();
                    recordingSession.recorder = null;
                }

                recordingSession = null;
            }

            BLog.d(TAG, "stopAudioOnlyRecord()");
        } else {
            BLog.d(TAG, "stopAudioOnlyRecord(): no-op, video recording not supported");
        }
    }

    @Override public void stopVideoRecord() {
        if (VideoRecord.isVideoRecordSupported(permissionsAuthorizer, false)) {
            BLog.d(TAG, "stopVideoRecord()");
            // Stopping calls the render view's toggle; there is no separate stop call here.
            engine.toggleRecording();
        } else {
            BLog.d(TAG, "stopVideoRecord:OpenGLTexture(): no-op, video recording not supported");
        }
    }

    public static void startAudioOnlyRecording(VideoRecordHandler receiver, VideoRecordParameters record) {
        boolean isRecordOK = VideoRecord.isAudioRecordSupported(receiver.permissionsAuthorizer);

        if (isRecordOK) {
            // Success is judged by whether the session holds a recorder after startRecording, and
            // the result is sent to native code in both branches, including when audio is
            // unsupported.
            receiver.recordingSession = new SeparateAudioRecorder(record);
            receiver.recordingSession.startRecording(receiver.engine.getContext());
            isRecordOK = receiver.recordingSession.recorder != null;
        } else {
            BLog.d(TAG, "startAudioOnlyRecording(): no-op, audio recording not supported");
        }

        VideoRecord.audioRecordingResultNative(isRecordOK);
    }

    public final void startVideoRecording(boolean doRecordSeparateAudio, VideoRecordParameters parameters) {
        boolean isRecordOK = false;

        boolean checkVideo = VideoRecord.isModeSupported(parameters.getVideoMode());
        boolean checkAudio = doRecordSeparateAudio;

        // With separate audio, a missing record-audio permission fails the whole start even for a
        // supported mode; for example a supported mode with microphone audio and permission denied
        // leaves isRecordOK false and starts nothing.
        if (checkVideo && checkAudio)
            checkVideo = permissionsAuthorizer.hasPermission("android.permission.RECORD_AUDIO");

        if (checkVideo) {
            isRecordOK = true;
            engine.startRecording(parameters);

        } else {
            BLog.d(TAG, "startVideoRecording(): no-op, video recording not supported");
        }

        BLog.d(TAG, "startVideoRecording(): isRecordOK: " + isRecordOK);
        // Native code hears the outcome on every path through this method, true only when the
        // render view was asked to start.
        VideoRecord.videoRecordingResultNative(isRecordOK);
    }

    /**
     * Static form of startVideoRecording that takes the handler as an explicit receiver.
     */
    public static void startVideoRecordOn(VideoRecordHandler receiver, boolean doRecordSeparateAudio, VideoRecordParameters parameters) {
        receiver.startVideoRecording(doRecordSeparateAudio, parameters);
    }
}
