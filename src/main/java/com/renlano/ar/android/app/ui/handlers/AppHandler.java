package com.renlano.ar.android.app.ui.handlers;

import android.os.Handler;
import android.os.Looper;

import com.renlano.ar.android.sdk.internal.CameraDirection;
import com.renlano.ar.android.sdk.internal.JNIAppHandler;

import java.lang.ref.WeakReference;

/**
 * Handles Native to Java messages
 */
public class AppHandler extends JNIAppHandler {
  /**
   * Messages from native code arrive on any thread; each is reposted to the main looper before
   * reaching the client.
   */
  public static final String TAG = "AppHandler";
  public static final int SHOW_POPUP_DELAY_MILLIS = 20;
  public final Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Held weakly so a pending message does not keep the client alive; once it is collected the
   * message is dropped.
   */
  public final WeakReference<AppHandlerClient> mClientWeakReference;

  public AppHandler(AppHandlerClient client) {
    mClientWeakReference = new WeakReference<>(client);
  }

  /**
   * Call from native, notifies java layers to update the camera switch
   *
   * @param cameraDirection the direction of the switched camera
   */
  @Override
  public void onCameraModeChanged(final CameraDirection cameraDirection) {
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        // Checked inside the runnable because the client may be collected between post and run.
        final AppHandlerClient client = mClientWeakReference.get();
        if (client == null) {
          return;
        }
        client.onCameraModeChanged(cameraDirection);
      }
    });
  }

  /**
   * Call from native, notifies java layers SDK Package is loaded
   */
  @Override
  public void onSDKCoreLoaded() {
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        final AppHandlerClient client = mClientWeakReference.get();

        if (client == null) {
          return;
        }
        client.onSDKCoreLoaded();
      }
    });

  }

  public interface AppHandlerClient {
    /**
     * notifies java layers to update the camera switch
     *
     * @param cameraDirection the direction of the switched camera
     */
    void onCameraModeChanged(CameraDirection cameraDirection);

    /**
     * notifies java layers SDK Package is loaded
     */
    void onSDKCoreLoaded();
  }

}
