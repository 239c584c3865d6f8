/*
 * Plays the onboarding video on the fragment's TextureView once its surface exists. The player is
 * stored on the fragment, and the view is center-cropped by a transform matrix when the surface
 * appears and again whenever it resizes. When the surface is destroyed, the player is stopped and
 * released.
 */
package app.onboarding.permission;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

public class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    public final OnboardingFragment fragment;
    public final String videoUrl;

    public VideoSurfaceListener(OnboardingFragment fragment, String videoUrl) {
        this.fragment = fragment;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // MediaPlayer.create returns null when the video cannot be opened; the fragment then keeps
        // a null player and nothing is shown.
        OnboardingFragment.setMediaPlayer(fragment, MediaPlayer.create(fragment.getContext(), Uri.parse(videoUrl)));
        if (OnboardingFragment.getMediaPlayer(fragment) == null) {
            return;
        }
        // Wraps the texture in a Surface for the player, and the video loops until the surface is
        // destroyed.
        OnboardingFragment.getMediaPlayer(fragment).setSurface(new Surface(surfaceTexture));
        OnboardingFragment.getMediaPlayer(fragment).setLooping(true);
        OnboardingFragment.getMediaPlayer(fragment).start();

        // And now set the Transform to change the scale correctly.
        float videoProportion = (float) OnboardingFragment.getMediaPlayer(fragment).getVideoHeight() * width / ((float) OnboardingFragment.getMediaPlayer(fragment).getVideoWidth() * height);
        // The proportion is videoHeight·viewWidth / (videoWidth·viewHeight). For a 1920×1080 video
        // in a 1080×1920 view it is 1080·1080 / (1920·1920) ≈ 0.316.
        Matrix matrix = new Matrix();
        matrix.reset();

        // TextureView stretches the video to fill the view, so one axis is scaled up and shifted
        // back by half its overflow. In the example above the proportion is below 1, so x is
        // scaled by about 3.16 and shifted by about −1167 px, cropping the sides evenly.
        if (videoProportion > 1) {
            matrix.setScale(1, videoProportion);
            // With a 1080×1920 video in a 1080×1080 view the proportion is about 1.78, so y is
            // scaled by 1.78 and shifted by about −420 px, cropping top and bottom evenly.
            matrix.postTranslate(0, - (videoProportion - 1) * height / 2);
        } else if (videoProportion < 1) {
            matrix.setScale(1 / videoProportion, 1);
            matrix.postTranslate(- (1 / videoProportion - 1) * width / 2, 0);
        }

        // A proportion of exactly 1 leaves the matrix as identity, so the video is drawn unscaled.
        OnboardingFragment.getVideoView(fragment).setTransform(matrix);
    }
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false means the listener keeps ownership of the SurfaceTexture rather than
        // letting the view release it.
        if (OnboardingFragment.getMediaPlayer(fragment) != null) {
            OnboardingFragment.getMediaPlayer(fragment).stop();
            OnboardingFragment.getMediaPlayer(fragment).release();
        }
        return false;
    }
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // Without a player there is nothing to rescale, so the new size is ignored.
        if (OnboardingFragment.getMediaPlayer(fragment) == null) {
            return;
        }
        // Same crop as when the surface appeared, recomputed for the new view width and height.
        float videoProportion = (float) OnboardingFragment.getMediaPlayer(fragment).getVideoHeight() * width / ((float) OnboardingFragment.getMediaPlayer(fragment).getVideoWidth() * height);
        Matrix matrix = new Matrix();
        matrix.reset();

        if (videoProportion > 1) {
            matrix.setScale(1, videoProportion);
            matrix.postTranslate(0, - (videoProportion - 1) * height / 2);
        } else if (videoProportion < 1) {
            matrix.setScale(1 / videoProportion, 1);
            matrix.postTranslate(- (1 / videoProportion - 1) * width / 2, 0);
        }

        OnboardingFragment.getVideoView(fragment).setTransform(matrix);
    }
    /**
     * Nothing happens per frame; playback needs no per-frame work here.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}
}
