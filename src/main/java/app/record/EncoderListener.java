/*
 * Receives encoder lifecycle callbacks and only logs them at verbose level under the recorder's
 * tag; it keeps no state and does not act on prepare or stop.
 */
package app.record;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaEncoder;

/**
 * callback methods from encoder
 */
public class EncoderListener implements MediaEncoder.MediaEncoderListener {

    public EncoderListener(final SeparateAudioRecorder recorder) {
    }

    public void onPrepared(final MediaEncoder encoder) {
        BLog.v(SeparateAudioRecorder.TAG, "onPrepared:encoder=" + encoder);
    }


    public void onStopped(final MediaEncoder encoder) {
        BLog.v(SeparateAudioRecorder.TAG, "onStopped:encoder=" + encoder);
    }
}
