package app.core.engine.impl.bridge.video;

import android.graphics.SurfaceTexture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The SurfaceTexture a video plays into, bound to the engine's GL texture. Java owns it (and
 * releases it) until ownership passes to the engine, which then reaches it by its handle.
 */
public class SurfaceTextureWrapper {
    private static final AtomicLong nextHandle = new AtomicLong(1);
    /** Wrappers handed to the engine, by handle; the engine removes one when it releases it. */
    public static final Map<Long, SurfaceTextureWrapper> handedOver = new ConcurrentHashMap<>();

    public final SurfaceTexture surfaceTexture;
    public boolean owned = true;
    private final long handle = nextHandle.getAndIncrement();

    public SurfaceTextureWrapper(int textureId) {
        surfaceTexture = new SurfaceTexture(textureId);
    }

    public void swigReleaseOwnership() {
        owned = false;
        handedOver.put(handle, this);
    }

    public long getHandle() {
        return handle;
    }
}
