/*
 * Counts down a recording duration and, when it elapses, asks the native video recorder to stop;
 * intermediate ticks are ignored.
 */
package app.record;

import android.os.CountDownTimer;

import com.renlano.ar.android.sdk.videorecord.VideoRecord;

/**
 * handle countdown timer to finish recording
 */
public final class RecordTimer extends CountDownTimer {
    public RecordTimer(final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void onTick(final long millisUntilFinished) {
    }

    public void onFinish() {
        VideoRecord.timedStopVideoRecordNative();
    }
}
