package com.renlano.ar.android.sdk.videorecord;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import app.record.RecordTimer;

import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;
import com.renlano.ar.android.sdk.internal.VideoRecordMode;

/**
 * Support checks, output naming and the timed stop for screen and audio recording, plus the
 * natives through which the engine learns about recordings.
 */
public class VideoRecord {
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    public static RecordTimer timer;

    /**
     * Screen recording needs an H.264 encoder that takes its input from a Surface.
     */
    public static boolean isSupported() {
        // Only encoders are looked at, and any one listing the AVC (H.264) type is enough. The
        // codec list is built anew on each call.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) return true;
            }
        }
        return false;
    }

    public static boolean isModeSupported(VideoRecordMode mode) {
        // A null mode is refused rather than thrown on, as are VideoRecordModeUnavailable and
        // VideoRecordNumModes, before the codec check runs.
        return mode != null && mode != VideoRecordMode.VideoRecordModeUnavailable
                && mode != VideoRecordMode.VideoRecordNumModes && isSupported();
    }

    public static boolean isAudioRecordSupported(PermissionsAuthorizerBase authorizer) {
        return authorizer.hasPermission(RECORD_AUDIO);
    }

    public static boolean isVideoRecordSupported(PermissionsAuthorizerBase authorizer, boolean withAudio) {
        // Without audio only the codec matters. With audio the RECORD_AUDIO permission is also
        // needed, and the authorizer is asked only then.
        return isSupported() && (!withAudio || isAudioRecordSupported(authorizer));
    }

    /**
     * The video file for a recording path given without its extension.
     */
    public static String videoFilePath(String fullpathNoExt) {
        // E.g. "/x/rec" gives "/x/rec.mp4"; an extension already present is not checked for.
        return fullpathNoExt + ".mp4";
    }

    /**
     * Asks the engine to stop the recording after the given number of seconds. The countdown runs
     * on the main thread; a newer schedule replaces the previous one.
     */
    public static void scheduleTimedStop(final int durationSeconds) {
        // Posting keeps each cancel and replacement of timer on the main thread, so two schedules
        // never interleave.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (timer != null) timer.cancel();
                // The product is a long: 90 s gives 90000 ms with a tick each second. An int
                // product would overflow past about 24 days.
                timer = new RecordTimer(durationSeconds * 1000L, 1000L);
                timer.start();
            }
        });
    }

    public static native void initRecordSeparateAudioNative(int channels, int sampleRate, int bitsPerSample);

    public static native void timedStopVideoRecordNative();

    public static native void startRecordingNative(boolean recordCamera, int width, int height, boolean landscape);

    public static native void audioRecordingResultNative(boolean ok);

    public static native void videoRecordingResultNative(boolean ok);
}
