package app.bridge;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;
import com.renlano.ar.android.sdk.videorecord.VideoRecord;

/**
 * Permission callback that starts the video recording once access is granted.
 */
public class VideoRecordPermission implements PermissionsAuthorizerBase.PermissionAuthorization {
    /**
     * Recorder that is started only once the permission has been granted.
     */
    public final VideoRecordHandler recorder;
    /**
     * Carried through unchanged so the recording starts with the audio setting the caller asked
     * for.
     */
    public final boolean audioEnabled;
    public final VideoRecordParameters parameters;

    public VideoRecordPermission(VideoRecordHandler recorder, boolean audioEnabled, VideoRecordParameters parameters) {
        this.recorder = recorder;
        this.audioEnabled = audioEnabled;
        this.parameters = parameters;
    }

    public void onRejected() {
        // On rejection no recording is started, and the native side is told the start failed.
        BLog.d(VideoRecordHandler.TAG, "startVideoRecord(): RECORD_AUDIO permission was rejected");
        VideoRecord.videoRecordingResultNative(false);
    }

    public void onGranted() {
        VideoRecordHandler.startVideoRecordOn(recorder, audioEnabled, parameters);
    }
}
