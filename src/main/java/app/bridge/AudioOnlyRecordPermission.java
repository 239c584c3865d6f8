package app.bridge;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;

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
        // On rejection the outcome is only logged and no recording is started.
        BLog.d(VideoRecordHandler.TAG, "startAudioOnlyRecord(): RECORD_AUDIO permission was rejected");
    }

    public void onGranted() {
        // Starts the audio-only recording only after RECORD_AUDIO has been granted.
        VideoRecordHandler.startAudioOnlyRecording(recorder, parameters);
    }
}
