/*
 * Feeds one MediaCodec encoder's output into a shared MediaMuxerWrapper from its own drain thread.
 * Other threads reach that thread only through the sync monitor: frameAvailableSoon() raises a
 * count of pending drains, stopRecording() sets a stop flag, and run() wakes on either. Audio
 * bytes enter through encode() on the caller's thread. Calls must come in order: construct (which
 * registers with the muxer), prepare() to create mediaCodec, then startRecording(). release() ends
 * with muxer.stop(this), which the muxer counts against its encoders.
 */
package com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio;

import android.media.MediaCodec;

import com.renlano.ar.android.sdk.BLog;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One MediaCodec track of a recording. prepare() makes and starts the codec; startRecording()
 * starts a thread that drains the codec into the muxer whenever frameAvailableSoon() is called,
 * and on stopRecording() signals end of stream, drains the rest and releases the codec.
 */
public abstract class MediaEncoder implements Runnable {
    public static final String TAG = "MediaEncoder";
    /**
     * Microseconds per dequeue wait, so 10 ms. After end of stream, drain() sits through at most
     * 11 of these waits (about 110 ms) for the last buffer.
     */
    public static final int TIMEOUT_USEC = 10000;

    public interface MediaEncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    public final Object sync = new Object();
    public final MediaMuxerWrapper muxer;
    public final MediaEncoderListener listener;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public MediaCodec mediaCodec;
    /**
     * isCapturing and requestStop are volatile because encode() and drain() read isCapturing
     * without holding sync. requestDrain is touched only inside sync and counts the drains still
     * owed.
     */
    public volatile boolean isCapturing;
    public volatile boolean requestStop;
    public int requestDrain;
    public boolean isEOS;
    public boolean trackAdded;
    public int trackIndex = -1;

    public MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    public abstract void prepare() throws IOException;

    public void startRecording() {
        synchronized (sync) {
            // Both a repeat call while capturing and a call made before prepare() has set
            // mediaCodec do nothing, so at most one drain thread runs per encoder.
            if (isCapturing || mediaCodec == null) return;
            isCapturing = true;
            requestStop = false;
        }
        new Thread(this, getClass().getSimpleName()).start();
    }

    public void stopRecording() {
        synchronized (sync) {
            if (!isCapturing || requestStop) return;
            requestStop = true;
            sync.notifyAll();
        }
    }

    /**
     * Tells the drain thread that the codec has (or will soon have) output to write.
     */
    public void frameAvailableSoon() {
        synchronized (sync) {
            if (!isCapturing || requestStop) return;
            requestDrain++;
            sync.notifyAll();
        }
    }

    @Override
    public void run() {
        while (true) {
            boolean stop;
            boolean drain;
            synchronized (sync) {
                // This is a single wait, not a loop. A wake-up with nothing pending leaves stop
                // and drain false, and the outer loop waits again. An interrupt is turned into a
                // stop.
                if (!requestStop && requestDrain == 0) {
                    try {
                        sync.wait();
                    } catch (InterruptedException e) {
                        requestStop = true;
                    }
                }
                stop = requestStop;
                drain = requestDrain > 0;
                // Each pass consumes one pending request, so three frameAvailableSoon() calls give
                // three drain passes unless a stop comes first.
                if (drain) requestDrain--;
            }
            try {
                // The first drain writes what is already encoded. The end-of-stream marker is then
                // queued, and the second drain waits for the codec's final flagged buffer.
                if (stop) {
                    drain();
                    signalEndOfInputStream();
                    drain();
                } else if (drain) {
                    drain();
                }
            } catch (RuntimeException e) {
                BLog.tag(TAG).e("run()", e);
                // A codec failure counts as a stop, so the codec is still released and the muxer
                // still counts this encoder as stopped.
                stop = true;
            }
            if (stop) {
                release();
                return;
            }
        }
    }

    /**
     * Audio passes its samples here; a zero length marks the end of the stream.
     */
    public void encode(byte[] buffer, int length, long presentationTimeUs) {
        while (isCapturing) {
            int index = mediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
            // With data, if no input buffer frees within 10 ms the samples are not queued and the
            // call returns. The end-of-stream marker instead retries until a buffer frees or
            // capturing ends.
            if (index < 0) {
                if (length > 0) return;
                continue;
            }
            ByteBuffer input = mediaCodec.getInputBuffer(index);
            input.clear();
            if (length > 0) input.put(buffer, 0, length);
            mediaCodec.queueInputBuffer(index, 0, Math.max(length, 0), presentationTimeUs,
                    length > 0 ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return;
        }
    }

    public void signalEndOfInputStream() {
        // The timestamp is nanoTime in microseconds, e.g. 5,000,000,000 ns gives 5,000,000 µs.
        encode(null, 0, System.nanoTime() / 1000);
        isEOS = true;
    }

    /**
     * Writes every ready output buffer to the muxer. After end of stream it keeps waiting (a few
     * timeouts at most) for the codec's last buffer.
     */
    public void drain() {
        int tries = 0;
        while (isCapturing) {
            int index = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!isEOS || ++tries > 10) return;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // This happens once per codec, before its first data buffer. muxer.start(this) may
                // block here until every encoder has added its track or this one is asked to stop.
                trackIndex = muxer.addTrack(mediaCodec.getOutputFormat());
                trackAdded = true;
                muxer.start(this);
            } else if (index >= 0) {
                ByteBuffer data = mediaCodec.getOutputBuffer(index);
                // Codec-config buffers get size 0, so they are released without being written as
                // samples.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) bufferInfo.size = 0;
                if (bufferInfo.size != 0 && trackAdded) muxer.writeSampleData(trackIndex, data, bufferInfo);
                mediaCodec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            }
        }
    }

    public void release() {
        isCapturing = false;
        try {
            listener.onStopped(this);
        } catch (Exception e) {
            BLog.tag(TAG).e("onStopped()", e);
        }
        try {
            mediaCodec.stop();
            mediaCodec.release();
        } catch (Exception e) {
            BLog.tag(TAG).e("release()", e);
        }
        mediaCodec = null;
        muxer.stop(this);
    }
}
