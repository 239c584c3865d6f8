package app.record.audio;

import android.content.Context;

import app.support.bridge.AudioRoute;

import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaMuxerWrapper;

import java.io.IOException;

/**
 * Audio-only recording: the AAC track goes to pathNoExt + ".m4a" through its own muxer and the raw
 * samples to pathNoExt + ".pcm".
 */
public class AudioEncoder extends app.bridge.video.recording.encoder.AudioEncoder {
    public static final int SAMPLE_RATE = sampleRate;

    public AudioEncoder(MediaEncoderListener listener, String fullpathNoExt, AudioRoute route, Context context) throws IOException {
        // One base path serves both outputs, e.g. "clip" gives "clip.m4a" through this muxer and
        // "clip.pcm" from the raw sample copy.
        super(new MediaMuxerWrapper(null, fullpathNoExt + ".m4a"), listener, fullpathNoExt, route, context);
    }
}
