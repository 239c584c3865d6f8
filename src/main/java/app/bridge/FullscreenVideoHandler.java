/*
 * Native-side fullscreen video calls arrive here and are passed on to whichever VideoHandler is
 * set.
 */
package app.bridge;

import com.renlano.ar.android.sdk.VideoHandler;
import com.renlano.ar.android.sdk.internal.JNIVideoHandler;

/**
 * Forwards fullscreen video calls to the attached video handler, if any.
 */
public class FullscreenVideoHandler extends JNIVideoHandler {

    /**
     * Stays null until a caller assigns it; while null, both calls are dropped without error.
     */
    public VideoHandler videoHandler = null;

    @Override
    public void hideFullscreenView() {
        if (videoHandler != null) videoHandler.hideFullscreenView();
    }

    @Override
    public void startFullscreenVideo(String videoFilename, boolean loopVideo) {
        if (videoHandler != null) videoHandler.startFullscreenVideo(videoFilename, loopVideo);
    }
}
