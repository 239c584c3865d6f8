package com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the tracks of its encoders into one MP4 file. The muxer starts once every encoder has
 * added its track and is released once every encoder has stopped.
 */
public class MediaMuxerWrapper {
    public static final String TAG = "MediaMuxerWrapper";

    public final MediaMuxer muxer;
    public final String outputPath;
    public final List<MediaEncoder> encoders = new ArrayList<>();
    public int startedCount;
    public int stoppedCount;
    public boolean isStarted;

    /**
     * @param params the recording the file belongs to (null for audio only)
     */
    public MediaMuxerWrapper(VideoRecordParameters params, String outputPath) throws IOException {
        this.outputPath = outputPath;
        // The output file is opened here, so a bad path fails at construction.
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        BLog.d(TAG, "output: " + outputPath);
    }

    public synchronized void addEncoder(MediaEncoder encoder) {
        if (isStarted) throw new IllegalStateException("muxer already started");
        encoders.add(encoder);
    }

    public void prepare() throws IOException {
        for (MediaEncoder encoder : encoders) encoder.prepare();
    }

    public void startRecording() {
        for (MediaEncoder encoder : encoders) encoder.startRecording();
    }

    public void stopRecording() {
        for (MediaEncoder encoder : encoders) encoder.stopRecording();
    }

    public synchronized int addTrack(MediaFormat format) {
        // MediaMuxer accepts tracks only before it starts.
        if (isStarted) throw new IllegalStateException("muxer already started");
        return muxer.addTrack(format);
    }

    /**
     * Called by each encoder once its track is added; waits until all have, or it is stopped.
     */
    public synchronized void start(MediaEncoder encoder) {
        // The last encoder to add its track starts the muxer; with audio and video, the second
        // call does.
        if (++startedCount == encoders.size()) {
            muxer.start();
            isStarted = true;
            notifyAll();
        }
        // The others recheck every 100 ms, so a stop request frees them even if the other track
        // never comes.
        while (!isStarted && !encoder.requestStop) {
            try {
                wait(100);
            } catch (InterruptedException e) {
                // On interrupt this returns with the muxer maybe unstarted; writeSampleData then
                // drops samples.
                return;
            }
        }
    }

    public synchronized void writeSampleData(int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        // Samples that arrive before start are dropped, not buffered.
        if (isStarted) muxer.writeSampleData(trackIndex, data, info);
    }

    public synchronized void stop(MediaEncoder encoder) {
        // Only the last encoder to stop finishes the file.
        if (++stoppedCount < encoders.size()) return;
        try {
            // A muxer that never started is only released, never stopped.
            if (isStarted) muxer.stop();
        } catch (IllegalStateException e) {
            BLog.tag(TAG).e("stop()", e);
        }
        muxer.release();
        isStarted = false;
        notifyAll();
    }
}
