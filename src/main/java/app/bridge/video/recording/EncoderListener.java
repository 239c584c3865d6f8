/*
 * Receives prepared and stopped callbacks from the media encoders that the recording thread
 * creates, and writes only a verbose log line for each one, tagged with that thread's log tag.
 */
package app.bridge.video.recording;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaEncoder;

public class EncoderListener implements MediaEncoder.MediaEncoderListener {

    public EncoderListener(VideoRecordThread thread) {
    }

    @Override
    public void onPrepared(final MediaEncoder encoder) {
        BLog.v(VideoRecordThread.TAG, "onPrepared:encoder=" + encoder);
    }

    @Override
    public void onStopped(final MediaEncoder encoder) {
        BLog.v(VideoRecordThread.TAG, "onStopped:encoder=" + encoder);
    }
}
