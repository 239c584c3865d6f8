package app.core.engine.impl.bridge.video;

import android.graphics.SurfaceTexture;

import com.renlano.ar.android.sdk.internal.ExternalTextureInterface;

/**
 * The SurfaceTexture a video plays into, bound to the engine's GL texture. Java owns it (and
 * releases it) until ownership passes to the engine, which then reads its transform through this
 * wrapper and releases it with releaseFromCpp.
 */
public class SurfaceTextureWrapper extends ExternalTextureInterface {
    public final SurfaceTexture surfaceTexture;
    public boolean owned = true;

    public SurfaceTextureWrapper(int textureId) {
        surfaceTexture = new SurfaceTexture(textureId);
    }

    @Override
    public void getTextureShaderTransformMatrix(float[] matrix) {
        // getTransformMatrix fills a 16-element matrix, so the array must hold at least 16 floats.
        surfaceTexture.getTransformMatrix(matrix);
    }

    @Override
    public void releaseFromCpp() {
        surfaceTexture.release();
    }

    @Override
    public void swigReleaseOwnership() {
        // owned is cleared before the base call, which marks that the texture is now released from
        // the engine side.
        owned = false;
        super.swigReleaseOwnership();
    }

    public long getHandle() {
        return getCPtr(this);
    }
}
