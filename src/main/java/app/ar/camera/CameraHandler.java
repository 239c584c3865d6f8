/*
 * Binds a Handler to a caller-supplied looper; incoming messages get no handling.
 */
package app.ar.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CameraHandler extends Handler {

        public CameraHandler(TaskExecutor taskExecutor, Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
