/*
 * Builds an H.264 MediaCodec that takes its frames from a Surface and runs it as a muxer track.
 * createVideoCodec only configures the codec and returns null on failure; prepare turns that null
 * into an IOException, creates the input surface between configure and start as MediaCodec
 * requires, then tells the listener. End of stream goes through the codec itself, and release
 * frees the surface after the base class has released.
 */
package app.bridge.video.recording.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaEncoder;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaMuxerWrapper;

import java.io.IOException;

/**
 * H.264 track fed through inputSurface, which the render thread draws each recorded frame into.
 */
public class VideoEncoder extends MediaEncoder {
    public static final String TAG = "VideoEncoder";
    /**
     * Bits per pixel per frame used to size the bit rate.
     */
    public static final float BPP = 0.25f;

    public final int width;
    public final int height;
    public final int frameRate;
    public Surface inputSurface;

    public VideoEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, int width, int height, int frameRate) {
        super(muxer, listener);
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    /**
     * An encoder configured for the size and frame rate, not yet started, or null when the device
     * rejects them.
     */
    public static MediaCodec createVideoCodec(int width, int height, int frameRate) {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // Bit rate = BPP × frames per second × pixels; for 1280×720 at 30 fps: 0.25 × 30 × 921600
        // = 6,912,000 bit/s.
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) (BPP * frameRate * width * height));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // A key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec codec = null;
        try {
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            return codec;
        } catch (Exception e) {
            BLog.tag(TAG).e("createVideoCodec(" + width + "x" + height + "@" + frameRate + ")", e);
            // A codec that was created but failed to configure is released here, so the caller
            // never gets a half-set-up codec.
            if (codec != null) codec.release();
            return null;
        }
    }

    @Override
    public void prepare() throws IOException {
        mediaCodec = createVideoCodec(width, height, frameRate);
        if (mediaCodec == null) throw new IOException("video encoder rejected " + width + "x" + height);
        // MediaCodec allows createInputSurface only after configure and before start.
        inputSurface = mediaCodec.createInputSurface();
        mediaCodec.start();
        listener.onPrepared(this);
    }

    @Override
    public void signalEndOfInputStream() {
        // With surface input, end of stream is signalled on the codec rather than by an empty
        // buffer; frames drawn after this are not encoded.
        mediaCodec.signalEndOfInputStream();
        isEOS = true;
    }

    @Override
    public void release() {
        // The base class releases first, then the surface is released and the field cleared so a
        // second release does not touch it.
        super.release();
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }
}
