/*
 * Adapts an internal camera frame to the public CameraFrame interface that image readers return.
 * The constructor locks the source and converts its pixel format once. Each getter then checks
 * that the frame is still held and delegates to the source; width, height and plane count are
 * cached after their first read. close unlocks, deletes and drops the source, after which every
 * accessor except getFormat throws UnacquiredFrameException. finalize deletes a source that was
 * never closed.
 */
package app.ar.camera;

import android.graphics.ImageFormat;
import android.support.annotation.NonNull;

import app.support.bridge.ScreenOrientation;

import com.renlano.ar.android.sdk.camera.CameraFrame;
import com.renlano.ar.android.sdk.exceptions.UnacquiredFrameException;

import java.nio.ByteBuffer;

public class CameraFrameWrapper implements CameraFrame {

    /**
     * Set to null by close; ensureAcquired treats null as a released frame.
     */
    public com.renlano.ar.android.sdk.internal.CameraFrame source;
    /**
     * -1 marks a value that has not yet been read from the source.
     */
    public int cachedWidth = -1;
    public int cachedHeight = -1;
    public int cachedPlaneCount = -1;
    /**
     * Set once in the constructor and kept after close, so getFormat never touches the source.
     */
    public int format = -1;

    public CameraFrameWrapper(com.renlano.ar.android.sdk.internal.CameraFrame source) {
        this.source = source;
        // The lock taken here is released only in close, so the frame stays locked for as long as
        // this wrapper is open.
        this.source.lock();
        // Maps the pixel format by its ordinal to an android.graphics.ImageFormat value.
        switch (this.source.getFormat().ordinal()) {
            // Ordinals 0 to 4 become UNKNOWN, 5 and 6 become NV21, 7 becomes YUV_420_888 and 8
            // throws; any higher ordinal leaves format at -1.
            case 0:
                format = ImageFormat.UNKNOWN;
                break;
            case 1:
                format = ImageFormat.UNKNOWN;
                break;
            case 2:
                format = ImageFormat.UNKNOWN;
                break;
            case 3:
                format = ImageFormat.UNKNOWN;
                break;
            case 4:
                format = ImageFormat.UNKNOWN;
                break;
            case 5:
                format = ImageFormat.NV21;
                break;
            case 6:
                format = ImageFormat.NV21;
                break;
            case 7:
                format = ImageFormat.YUV_420_888;
                break;
            case 8:
                throw new RuntimeException("Invalid pixel format");
            default:
                break;
        }
    }

    /**
     * Every accessor that reads the source calls this first, and so does close, so closing twice
     * throws.
     */
    public final void ensureAcquired() {
        if (source == null) {
            throw new UnacquiredFrameException();
        }
    }

	@Override
	public void close() {
        ensureAcquired();
        if (source != null) {
            source.unlock();
            source.delete();
            source = null;
        }
    }

    /**
     * Covers wrappers that were never closed: the source is deleted here if close did not already
     * drop it.
     */
    @Override
    public void finalize() throws Throwable {
	    if (source != null) {
	        source.delete();
	    }
	    super.finalize();
	}

	@Override
	@NonNull
	public ByteBuffer getData() {
	    ensureAcquired();
		return source.getData();
	}

	@Override
	public int getFormat() {
		return format;
	}

	@Override
	public int getHeight() {
	    ensureAcquired();
		if (cachedHeight == -1) {
			cachedHeight = source.getHeight();
		}
		return cachedHeight;
	}

	@Override
	public int getNumberOfPlanes() {
	    ensureAcquired();
		if (cachedPlaneCount == -1) {
			cachedPlaneCount = source.getNumberOfPlanes();
		}
		return cachedPlaneCount;
	}

	@Override
	@NonNull
	public ScreenOrientation getOrientation() {
	    ensureAcquired();
		// The device orientation is in degrees, so 90 gives LANDSCAPE_LEFT and 270 gives
		// LANDSCAPE_RIGHT; any value other than 0, 90, 180 or 270 falls back to PORTRAIT.
		switch (source.getDeviceOrientation()) {
			case 0: return ScreenOrientation.PORTRAIT;
			case 90: return ScreenOrientation.LANDSCAPE_LEFT;
			case 180: return ScreenOrientation.PORTRAIT_UPSIDEDOWN;
			case 270: return ScreenOrientation.LANDSCAPE_RIGHT;
			default: return ScreenOrientation.PORTRAIT;
		}
	}

	@Override
	public long getPixelStride(int plane) {
        ensureAcquired();
		return source.getPixelStride(plane);
	}

	@Override
	public long getRowStride(int plane) {
        ensureAcquired();
		return source.getRowStride(plane);
	}

	@Override
	public int getWidth() {
        ensureAcquired();
		if (cachedWidth == -1) {
			cachedWidth = source.getWidth();
		}
		return cachedWidth;
	}

    @NonNull
	@Override
	public ByteBuffer getData(int plane) {
        ensureAcquired();
		return source.getPlaneData(plane);
	}
}
