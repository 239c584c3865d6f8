/*
 * Records audio to its own file alongside a video recording, driven by one set of recording
 * parameters. The constructor logs those parameters and creates the encoder listener.
 * startRecording then builds the audio encoder, initialises the native side, prepares and starts
 * the encoder, and schedules a timed stop when a duration is set. On an I/O failure the encoder is
 * released and the recorder field is left null.
 */
package app.record;

import android.content.Context;

import app.parcel.ObjectHelper;
import app.record.audio.AudioEncoder;
import app.support.bridge.AudioRoute;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;
import com.renlano.ar.android.sdk.videorecord.VideoRecord;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaEncoder;

import java.io.IOException;

public class SeparateAudioRecorder {
    public static final String TAG;

    public VideoRecordParameters parameters;
    public AudioEncoder recorder;
    public MediaEncoder.MediaEncoderListener listener;

    static {
        TAG = "SeparateAudioRecorder";
    }

    public SeparateAudioRecorder(final VideoRecordParameters params) {
        this.parameters = params;
        // Both the audio source and the video mode are read with name(), so the parameters must
        // supply non-null values for them.
        BLog.d(TAG,
                ObjectHelper.newBuilder("RecordSeparateAudioFile(): doRecordSeparateAudio: ")
                        .append(params.getVideoRecordAudioSource() == AudioRoute.Microphone)
                        .append(", audioSourceEnum: ").append(params.getVideoRecordAudioSource().name()).append(", isLandscape: ")
                        .append(params.isLandscape()).append(", fullpathNoExt: ").append(params.getFullpathNoExt())
                        .append(", duration: ").append(params.getDuration()).append(", frameRate: ")
                        .append(params.getFrameRate()).append(", videoModeEnumAsInt: ")
                        .append(params.getVideoMode().name()).append(", notification: ")
                        .append(params.getNotification()).toString());

        this.listener = new EncoderListener(this);
    }

    public void startRecording(final Context ctx) {
        try {
            this.recorder = new AudioEncoder(this.listener, this.parameters.getFullpathNoExt(), this.parameters.getVideoRecordAudioSource(),
                    ctx);
            // Runs before prepare and start, so the native setup is in place before the encoder
            // begins.
            VideoRecord.initRecordSeparateAudioNative(1, AudioEncoder.SAMPLE_RATE, 16);
            this.recorder.prepare();
            this.recorder.startRecording();
            // A duration of zero or less schedules no stop, so recording runs until it is stopped
            // some other way.
            if (this.parameters.getDuration() > 0) {
                VideoRecord.scheduleTimedStop(this.parameters.getDuration());
            }
        } catch (final IOException e) {
            // The encoder is released and cleared, so the caller can tell that recording failed to
            // start.
            BLog.tag(TAG).e("startRecording()", e);
            if (this.recorder != null) {
                this.recorder.release();
                this.recorder = null;
            }
        }
    }
}
