/*
 * RenlanoView is a FrameLayout that hosts the native render surface under a layer of web overlay
 * views and registers its handlers with the SDK's shared registry. Any constructor inflates the
 * layout and builds the overlay and keyboard handlers, but init must run before the view is
 * attached, because attach, focus changes and screenshots all dereference mCommonRenderHandler,
 * which only init assigns. Attaching registers the handlers and resumes; detaching unregisters
 * them and kills the render thread; window focus toggles resume and pause. Overlays are built on
 * demand through the ClientFactory callback and collected in mWebviewsLayout, which the screenshot
 * handler scans.
 */
package com.renlano.ar.android.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.bridge.DeviceProperties;
import app.bridge.DismissKeyboardTask;
import app.bridge.EditTextKeyboardHandler;
import app.bridge.ForegroundChecker;
import app.bridge.ViewIds;
import app.bridge.LayoutIds;
import app.bridge.VideoRecordHandler;
import app.bridge.WebOverlayView;
import app.render.gl.MainGlSurfaceView;
import app.render.gl.RenderSurfaceView;
import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.internal.JNIRenlanoViewHandler;
import com.renlano.ar.android.sdk.internal.JNIRecordingHandler;
import com.renlano.ar.android.sdk.renderer.CommonRenderHandler;
import com.renlano.ar.android.sdk.utilities.HardwareInfo;
import com.renlano.ar.android.sdk.videorecord.VideoRecord;
import com.renlano.ar.android.sdk.web.WebNavigator;
import com.renlano.ar.android.sdk.web.WebOverlayHandler;

public class RenlanoView extends FrameLayout implements WebOverlayHandler.ClientFactory {

    public static final String TAG = "RenlanoView";

    /**
     * Set only in init, from whichever surface view init chooses; it stays null until then.
     */
    public CommonRenderHandler mCommonRenderHandler;
    public EditTextKeyboardHandler mKeyboardHandler;
    public FrameLayout mWebviewsLayout;
    public WebNavigator mWebNavigator;
    public WebOverlayHandler mWebOverlayHandler;
    public PermissionsAuthorizer mPermissionsAuthorizer;


    public RenlanoView(Context context) {
        super(context);
        create(context);
    }

    public RenlanoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        create(context);
    }

    public RenlanoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        create(context);
    }

    /**
     * Shared by all three constructors. The web views container and the EditText are looked up in
     * the layout just inflated into this view, so both lookups depend on the layout ids matching.
     */
    private void create(Context context) {
        FrameLayout.inflate(context, LayoutIds.blipparsdk_renlano_view, this);

        mWebviewsLayout = (FrameLayout) findViewById(ViewIds.renlano_web_views);

        // Passing this makes create(String) below the factory the overlay handler uses for each
        // new overlay.
        mWebOverlayHandler = new WebOverlayHandler(this);

        // FrameLayout skips its own onDraw by default; clearing the flag lets this view draw.
        setWillNotDraw(false);

        EditText dummyEditText = (EditText) findViewById(ViewIds.edit_text_dummy_for_javascript_keyboard);
        // onInternalPause later reaches this EditText through the handler's textRef to post the
        // keyboard dismissal.
        mKeyboardHandler = new EditTextKeyboardHandler(getContext(), dummyEditText);
    }

    /**
     * The navigator and authorizer are kept because create(String) and onAttachedToWindow reuse
     * them after init returns.
     */
    public void init(PermissionsAuthorizer authorizer, WebNavigator navigator, boolean isDebugMode) {

        mWebNavigator = navigator;
        mPermissionsAuthorizer = authorizer;

        // Fall back to the plain GL surface view (with watermark capabilities) in the emulator
        // and whenever video recording isn't supported.
        SurfaceView view;
        if (HardwareInfo.isRunningInEmulator() || !VideoRecord.isSupported()) {
            MainGlSurfaceView glSurfaceView = new MainGlSurfaceView(getContext());

            view = glSurfaceView;
            mCommonRenderHandler = glSurfaceView.getRendererView();
            glSurfaceView.setWatermarkEnabled(isDebugMode);
        } else {
            // Video recording is supported - use the recording surface and register the recording handler
            RenderSurfaceView surfaceView = new RenderSurfaceView(getContext());
            view = surfaceView;
            mCommonRenderHandler = surfaceView.getRendererView();
            surfaceView.setWatermarkEnabled(isDebugMode);

            // Registered here for the first attach; onAttachedToWindow only builds a new one when
            // no instance is registered.
            JNIRecordingHandler.setInstance(new VideoRecordHandler(surfaceView, authorizer));
        }

        // Index 0 places the surface behind the children of the inflated layout, so the web
        // overlays draw above the rendered scene.
        addView(view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Renlano.getInternalSDK().setViewHandler(mCommonRenderHandler);
        Renlano.getInternalSDK().setOverlayHtmlHandler(mWebOverlayHandler);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        BLog.tag(TAG).d("onAttachedToWindow");
        Renlano.getInternalSDK().setKeyboardHandler(mKeyboardHandler);
        JNIRenlanoViewHandler.setInstance(new ScreenshotHandler());
        // Registration is repeated on every attach because onDetachedFromWindow clears these
        // handlers.
        Renlano.getInternalSDK().setViewHandler(mCommonRenderHandler);
        Renlano.getInternalSDK().setOverlayHtmlHandler(mWebOverlayHandler);
        // Only the recording surface supports recording, so a MainGlSurfaceView never gets a
        // recording handler.
        if (mCommonRenderHandler.renderView instanceof RenderSurfaceView && JNIRecordingHandler.instance() == null) {
            JNIRecordingHandler.setInstance(new VideoRecordHandler((RenderSurfaceView) mCommonRenderHandler.renderView, mPermissionsAuthorizer));
        }
        // Attaching counts as a resume, so the render handler resumes without waiting for a focus
        // change.
        onInternalResume();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BLog.tag(TAG).d("onDetachedFromWindow");

        // Teardown order: the keyboard handler is removed first, then the native handlers are
        // destroyed, then the overlay and view handlers are cleared, and finally the render handler
        // is released.
        Renlano.getInternalSDK().removeKeyboardHandler();

        // The native-facing handlers are destroyed after the keyboard handler is removed and
        // before the overlay and view handlers are cleared.
        JNIRenlanoViewHandler.destroy();
        JNIRecordingHandler.destroy();

        Renlano.getInternalSDK().clearOverlayHtmlHandler();
        Renlano.getInternalSDK().clearViewHandler();

        // The render thread is killed last, after everything that could call into the render
        // handler has been cleared.
        mCommonRenderHandler.killRenderThread();
    }

    private void onInternalResume() {
        ForegroundChecker.getInstance().start();
        // The core is told whether the app is in the background, so a resume caused by attach or
        // focus can be told apart from a return to the foreground.
        boolean isInBackground = Renlano.sAppBackgroundMonitor.getInBackground();
        AppUtils.getSdkCore().onAppResume(isInBackground);

        mCommonRenderHandler.resume();
    }

    private void onInternalPause() {
        EditTextKeyboardHandler keyboardHandler = mKeyboardHandler;
        // Posted to the EditText so the dismissal runs on that view's UI queue after this call
        // returns.
        keyboardHandler.textRef.get().post(new DismissKeyboardTask(keyboardHandler)); // Dismiss the keyboard
        ForegroundChecker.getInstance().stop();
        AppUtils.getSdkCore().onAppSuspend();

        mCommonRenderHandler.pause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        BLog.tag(TAG).d("onWindowFocusChanged: " + hasWindowFocus);
        // Focus drives the resume/pause pair, so every gain resumes rendering and every loss
        // pauses it.
        if (hasWindowFocus) {
            onInternalResume();
        } else {
            onInternalPause();
        }
    }

    @Override
    public WebOverlayHandler.WebOverlayHandlerClient create(String identifier) {
        Context context = getContext();
        WebNavigator navigator = mWebNavigator;
        WebOverlayView webOverlayView = new WebOverlayView(context);
        webOverlayView.setIdentifier(identifier);
        webOverlayView.setup(navigator);

        mWebviewsLayout.addView(webOverlayView);
        return webOverlayView.getClient();
    }

    /**
     * Registered on attach; it merges the rendered frame with the visible overlay into one bitmap.
     */
    private class ScreenshotHandler extends JNIRenlanoViewHandler {
        @Override
        public Object captureScreenshot(int maxDimensionSize) {

            // Only the first visible child is used. Hidden children are skipped whatever their
            // class, while a visible child whose class is not exactly WebOverlayView (a subclass
            // included) throws.
            WebOverlayView webOverlayView = null;
            int childCount = mWebviewsLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = mWebviewsLayout.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                if (child.getClass() != WebOverlayView.class) {
                    BLog.remote().tag(TAG).e("Expected view to be of kind 'RenlanoWebView' but found: " + child.getClass());
                    throw new RuntimeException("Unexpected class type encountered: " + child.getClass());
                }
                webOverlayView = (WebOverlayView) child;
                break;
            }

            CommonRenderHandler renderHandler = mCommonRenderHandler;
            Bitmap result = null;
            try {
                // The snapshot always covers the full screen size; scaling to the requested size
                // happens afterwards.
                result = renderHandler.snapshot(0, 0, DeviceProperties.getScreenWidth(), DeviceProperties.getScreenHeight());
                // The overlay is drawn onto the camera bitmap, which therefore has to be a mutable ARGB_8888 bitmap
                if (result.getConfig() != Bitmap.Config.ARGB_8888 || !result.isMutable()) {
                    result = result.copy(Bitmap.Config.ARGB_8888, true);
                }
                if (webOverlayView != null && webOverlayView.isVisible()) {
                    webOverlayView.drawInto(result);
                }
            } catch (Exception e) {
                // Any failure while snapshotting or merging is logged rather than thrown, and
                // execution continues to the scaling step.
                BLog.all().e("mergeOverlayAndCamera()", e);
            }

            // Scaling keeps the aspect ratio and fits the longer side to maxDimensionSize.
            // Portrait 1080x1920 with 500: ratio 0.5625, height 500, width 281.25, truncated to
            // 281. Landscape 1920x1080 with 512: width 512, height 288.
            float width = result.getWidth();
            float height = result.getHeight();
            float aspectRatio = width / height;
            boolean needsScaling = false;
            if (aspectRatio > 1.0f) {
                // A maxDimensionSize of 0, or one already equal to the long side, leaves a
                // non-square bitmap at its captured size.
                if (maxDimensionSize != 0 && maxDimensionSize != width) {
                    width = maxDimensionSize;
                    height = width / aspectRatio;
                    needsScaling = true;
                }
            } else if (aspectRatio < 1.0f) {
                if (maxDimensionSize != 0 && maxDimensionSize != height) {
                    height = maxDimensionSize;
                    width = height * aspectRatio;
                    needsScaling = true;
                }

            } else if (width != maxDimensionSize || height != maxDimensionSize) {
                // A square capture is set to maxDimensionSize on both sides whenever either side
                // differs from it.
                width = (int) maxDimensionSize;
                height = width;
                needsScaling = true;
            }

            if (needsScaling) {
                // Filtering is on, and the float sizes are truncated to whole pixels.
                result = Bitmap.createScaledBitmap(result, (int) width, (int) height, true);

                // Scaling can yield another config, so the result is copied back to mutable
                // ARGB_8888 to match the unscaled case.
                if (result.getConfig() != Bitmap.Config.ARGB_8888) {
                    BLog.e("Screenshot isn't a valid ARGB8888 format - re-converting");
                    result = result.copy(Bitmap.Config.ARGB_8888, true);
                }
            }

            return result;
        }
    }


}
