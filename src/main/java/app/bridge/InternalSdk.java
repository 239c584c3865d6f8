/*
 * Declares the calls the bridge makes on the SDK beyond RenlanoSDK. RequestHeaders reaches it
 * through Renlano.getInternalSDK() for location state, app and SDK versions, the package name and
 * the authorization token. Handlers are installed with set methods and removed with clear methods,
 * except the keyboard handler, which uses removeKeyboardHandler.
 */
package app.bridge;

import com.renlano.ar.android.sdk.RenlanoSDK;
import com.renlano.ar.android.sdk.DetectionTypes;
import com.renlano.ar.android.sdk.internal.KeyboardHandler;
import com.renlano.ar.android.sdk.internal.LocationHandler;
import com.renlano.ar.android.sdk.internal.OverlayHtmlHandler;
import com.renlano.ar.android.sdk.internal.ViewHandler;

import java.util.EnumSet;

/**
 * The internal SDK surface that the bridge uses beyond the public RenlanoSDK, covering session
 * lifecycle, handlers and the tokens and ids sent in request headers.
 */
public interface InternalSdk extends RenlanoSDK {

    void addListener(Callback callback);
    void clearViewHandler();
    void clearOverlayHtmlHandler();
    void onRenlanoViewAdded();
    void setKeyboardHandler(KeyboardHandler keyboardHandler);
    void setLocationHandler(LocationHandler locationHandler);
    void setOverlayHtmlHandler(OverlayHtmlHandler overlayHtmlHandler);
    void setViewHandler(ViewHandler viewHandler);
    void setDebugMode(boolean debugMode);

    String getAppVersion();
    String getAuthorizationToken();
    boolean isLocationEnabled();
    boolean isRunning();
    boolean isDebugCallbacksEnabled();
    void clearLocationHandler();
    String getSdkVersion();
    void removeKeyboardHandler();
    void setDebugCallbacksEnabled(boolean enabled);
    String getPackageName();
    EnumSet<DetectionTypes> getDetectionTypes();
    boolean isPlayServicesLocationAvailable();

    /**
     * Empty marker type; addListener accepts any implementation of it.
     */
    interface Callback {}
}
