package app.bridge;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;
import com.renlano.ar.android.sdk.videorecord.VideoRecord;

/**
 * Permission callback that starts the audio-only recording once access is granted.
 */
public class AudioOnlyRecordPermission implements PermissionsAuthorizerBase.PermissionAuthorization {
    /**
     * Recorder and parameters are kept until the permission result arrives.
     */
    public final VideoRecordHandler recorder;
    public final VideoRecordParameters parameters;

    public AudioOnlyRecordPermission(VideoRecordHandler recorder, VideoRecordParameters parameters) {
        this.recorder = recorder;
        this.parameters = parameters;
    }

    public void onRejected() {
        // On rejection no recording is started, and the native side is told the start failed.
        BLog.d(VideoRecordHandler.TAG, "startAudioOnlyRecord(): RECORD_AUDIO permission was rejected");
        VideoRecord.audioRecordingResultNative(false);
    }

    public void onGranted() {
        // Starts the audio-only recording only after RECORD_AUDIO has been granted.
        VideoRecordHandler.startAudioOnlyRecording(recorder, parameters);
    }
}
