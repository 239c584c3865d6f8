/*
 * Records mono 16-bit PCM from AudioRecord and feeds it to an AAC MediaCodec for the muxer,
 * optionally copying the same bytes to a raw file. prepare sets up the recorder, the raw file and
 * the codec in that order, and tells the listener only when all succeed. startRecording, once the
 * base class has switched capture on, starts a single thread running capture, which reads
 * fixed-size chunks, stamps each with a strictly increasing timestamp and encodes it. That thread
 * releases the recorder and closes the raw file when its loop ends. signalEndOfInputStream joins
 * it before queuing end of stream.
 */
package app.bridge.video.recording.encoder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import app.support.bridge.AudioRoute;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaEncoder;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaMuxerWrapper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * AAC track captured with AudioRecord (mono, 16 bit, sampleRate). With an input name the same
 * samples are also written raw to inputName + ".pcm", the separate audio the engine is told about.
 */
public class AudioEncoder extends MediaEncoder {
    public static final String TAG = "AudioEncoder";
    public static final int sampleRate = 44100;
    /**
     * AAC output rate in bits per second.
     */
    public static final int BIT_RATE = 64000;
    /**
     * Samples per read; at 2 bytes per mono 16-bit sample that is a 2048-byte chunk.
     */
    public static final int SAMPLES_PER_FRAME = 1024;

    public final String inputName;
    public final AudioRoute route;
    public final Context context;
    public AudioRecord audioRecord;
    public FileOutputStream pcmOut;
    public Thread audioThread;
    /**
     * Last presentation time in microseconds handed to encode; capture and signalEndOfInputStream
     * keep it strictly increasing.
     */
    public long lastPtsUs;

    public AudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, String inputName, AudioRoute route, Context context) {
        super(muxer, listener);
        this.inputName = inputName;
        this.route = route;
        this.context = context;
    }

    @Override
    public void prepare() throws IOException {
        // AudioRecord.getMinBufferSize can return a negative error code; the Math.max below then
        // still yields a positive size.
        int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Only the Microphone route uses the MIC source; every other route, Mute included, records
        // from DEFAULT.
        int source = route == AudioRoute.Microphone ? MediaRecorder.AudioSource.MIC : MediaRecorder.AudioSource.DEFAULT;
        // The buffer is the larger of the platform minimum and 25 chunks: 1024 × 2 × 25 = 51200
        // bytes, about 0.58 s of audio at 44100 Hz mono.
        audioRecord = new AudioRecord(source, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minSize, SAMPLES_PER_FRAME * 2 * 25));
        // A recorder that failed to initialise is released and prepare throws, so no raw file or
        // codec is created and the listener is never told.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            throw new IOException("AudioRecord could not be initialised");
        }
        // The raw file is opened only when a name was given; capture writes to it and closes it.
        if (inputName != null) pcmOut = new FileOutputStream(inputName + ".pcm");

        // One channel at sampleRate, AAC-LC at BIT_RATE.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();
        // The listener hears about this encoder only after its codec has started.
        listener.onPrepared(this);
    }

    @Override
    public void startRecording() {
        super.startRecording();
        // Whether capture is on is decided by the base class; while a capture thread exists, a
        // repeated call starts no second reader.
        if (!isCapturing || audioThread != null) return;
        audioThread = new Thread(new Runnable() {
            @Override
            public void run() {
                capture();
            }
        }, TAG);
        audioThread.start();
    }

    /**
     * Reads the microphone until stopRecording; a muted route records silence.
     */
    public void capture() {
        // One chunk of SAMPLES_PER_FRAME samples, reused for every read.
        byte[] buffer = new byte[SAMPLES_PER_FRAME * 2];
        try {
            audioRecord.startRecording();
            // isCapturing and requestStop belong to the base class; the loop ends as soon as
            // either says so.
            while (isCapturing && !requestStop) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // Zero or negative results (no data or an error code) are skipped and the read is
                // tried again.
                if (read <= 0) continue;
                // A muted route still reads the device so timing keeps pace, but the bytes are
                // zeroed before both outputs, so the raw file and the AAC track both get silence.
                if (route == AudioRoute.Mute) Arrays.fill(buffer, 0, read, (byte) 0);
                if (pcmOut != null) pcmOut.write(buffer, 0, read);
                // Wall-clock time in microseconds, but at least one more than the last stamp: two
                // reads landing in the same microsecond at 5000000 get 5000000 and 5000001.
                lastPtsUs = Math.max(lastPtsUs + 1, System.nanoTime() / 1000);
                encode(buffer, read, lastPtsUs);
                // Wakes the base class to drain the encoded output.
                frameAvailableSoon();
            }
        } catch (Exception e) {
            BLog.tag(TAG).e("capture()", e);
        } finally {
            try {
                // stop throws IllegalStateException if the recorder never started (for example
                // when startRecording above failed); it is caught so release still runs.
                audioRecord.stop();
            } catch (IllegalStateException e) {
                BLog.tag(TAG).e("capture(): stop", e);
            }
            // The recorder is released on the capture thread, so after startRecording only that
            // thread touches it.
            audioRecord.release();
            audioRecord = null;
            if (pcmOut != null) {
                try {
                    pcmOut.close();
                } catch (IOException e) {
                    BLog.tag(TAG).e("capture(): close", e);
                }
                pcmOut = null;
            }
        }
    }

    /**
     * End of stream goes in only after the capture thread has queued its last samples.
     */
    @Override
    public void signalEndOfInputStream() {
        try {
            // Waits for capture to return, so its last encode calls come before the end-of-stream
            // buffer.
            if (audioThread != null) audioThread.join();
        } catch (InterruptedException e) {
            BLog.tag(TAG).e("signalEndOfInputStream()", e);
        }
        // A null buffer of size 0 is the end of stream; its stamp stays after the last sample's.
        encode(null, 0, Math.max(lastPtsUs + 1, System.nanoTime() / 1000));
        isEOS = true;
    }
}
