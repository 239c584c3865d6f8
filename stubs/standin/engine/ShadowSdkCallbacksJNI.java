// Stand-in for the SDK's native callbacks and licence check behind sdk.internal.CallbacksJNI.
// The licence server cannot be reached here, so SDKAuthenticator validation always refuses the key:
// the validation functor is called back on the main thread with Rejected / InvalidLicense. A token
// refresh gets no new token either; the functor that waits for it is called back all the same.
// The SDK client keeps the handlers and listeners the app registers; the engine's events (a
// detection, a blipp's loading phases, running state, error and close) are delivered to them by
// the methods at the end, as the native side calls its directors. Share parameters are plain
// values: those the app sets, or those the engine fills for a share. Nothing is detected or loaded.
package standin.engine;

import android.os.Handler;
import android.os.Looper;

import com.renlano.ar.android.sdk.internal.BlippDataCore;
import com.renlano.ar.android.sdk.internal.BlippLoadingState;
import com.renlano.ar.android.sdk.internal.CallbacksJNI;
import com.renlano.ar.android.sdk.internal.DetectionEntityList;
import com.renlano.ar.android.sdk.internal.EntityDescriptorCore;
import com.renlano.ar.android.sdk.internal.JNIAlertHandler;
import com.renlano.ar.android.sdk.internal.JNIBlippEventListener;
import com.renlano.ar.android.sdk.internal.JNIDetectionListener;
import com.renlano.ar.android.sdk.internal.JNIFunctionHandler;
import com.renlano.ar.android.sdk.internal.JNIKeyboardHandler;
import com.renlano.ar.android.sdk.internal.JNILocationHandler;
import com.renlano.ar.android.sdk.internal.JNIOverlayHtmlHandler;
import com.renlano.ar.android.sdk.internal.JNIUIElementListener;
import com.renlano.ar.android.sdk.internal.OAuth2Credential;
import com.renlano.ar.android.sdk.internal.OAuth2Provider;
import com.renlano.ar.android.sdk.internal.SDKAuthenticator;
import com.renlano.ar.android.sdk.internal.SDKClient;
import com.renlano.ar.android.sdk.internal.ShareAssetParameters;
import com.renlano.ar.android.sdk.internal.ShareParameters;
import com.renlano.ar.android.sdk.internal.UITaskExecutor;
import com.renlano.ar.android.sdk.internal.ValidationFunctor;
import com.renlano.ar.android.sdk.internal.ValidationFunctorImpl;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;
import com.renlano.ar.android.sdk.internal.VoidFunctor;
import com.renlano.ar.android.sdk.internal.VoidFunctorImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(className = "com.renlano.ar.android.sdk.internal.CallbacksJNI")
public class ShadowSdkCallbacksJNI {
    /** The token pair an authenticator keeps, or a credential the app builds; empty until set. */
    static final class Credential {
        String accessToken = "";
        String refreshToken = "";
        boolean expired;
    }

    static final List<JNIDetectionListener> detectionListeners = new ArrayList<>();
    static final List<JNIUIElementListener> uiElementListeners = new ArrayList<>();
    static final List<JNIBlippEventListener> blippListeners = new ArrayList<>();
    public static JNIAlertHandler alertHandler;
    public static JNIFunctionHandler functionHandler;
    public static JNIOverlayHtmlHandler overlayHtmlHandler;
    public static JNIKeyboardHandler keyboardHandler;
    public static JNILocationHandler locationHandler;

    @Resetter
    public static synchronized void reset() {
        detectionListeners.clear();
        uiElementListeners.clear();
        blippListeners.clear();
        alertHandler = null;
        functionHandler = null;
        overlayHtmlHandler = null;
        keyboardHandler = null;
        locationHandler = null;
    }

    @Implementation
    public static long new_SDKAuthenticator(long provider, OAuth2Provider provider_, long executor, UITaskExecutor executor_) {
        // The authenticator's handle maps to a Long, which is the handle of its own empty
        // Credential. getCredential below unboxes that Long, and gives 0 only when the
        // authenticator handle maps to nothing.
        return NativeObjects.create(NativeObjects.create(new Credential()));
    }

    @Implementation
    public static long SDKAuthenticator_getCredential(long authenticator, SDKAuthenticator authenticator_) {
        Object credential = NativeObjects.get(authenticator);
        return credential == null ? 0 : (Long) credential;
    }

    @Implementation
    public static String OAuth2Credential_accessToken_get(long credential, OAuth2Credential credential_) {
        return ((Credential) NativeObjects.get(credential)).accessToken;
    }

    @Implementation
    public static void OAuth2Credential_accessToken_set(long credential, OAuth2Credential credential_, String value) {
        ((Credential) NativeObjects.get(credential)).accessToken = value;
    }

    @Implementation
    public static void OAuth2Credential_refreshToken_set(long credential, OAuth2Credential credential_, String value) {
        ((Credential) NativeObjects.get(credential)).refreshToken = value;
    }

    @Implementation
    public static void OAuth2Credential_isExpired_set(long credential, OAuth2Credential credential_, boolean value) {
        ((Credential) NativeObjects.get(credential)).expired = value;
    }

    @Implementation
    public static long new_OAuth2Credential__SWIG_0() {
        return NativeObjects.create(new Credential());
    }

    @Implementation
    public static long new_ValidationFunctorImpl() {
        return NativeObjects.create();
    }

    @Implementation
    public static void ValidationFunctorImpl_director_connect(ValidationFunctorImpl obj, long cptr, boolean memOwn, boolean weakGlobal) {
        NativeObjects.connect(cptr, obj);
    }

    @Implementation
    public static long new_ValidationFunctor__SWIG_1(long impl, ValidationFunctorImpl impl_) {
        return NativeObjects.create(impl_);
    }

    @Implementation
    public static void ValidationFunctor_call(long functor, ValidationFunctor functor_, int result, int reason) {
        Object impl = NativeObjects.get(functor);
        if (impl instanceof ValidationFunctorImpl) {
            ((ValidationFunctorImpl) impl).call(ValidationResult.fromValue(result), ValidationRejectionReason.fromValue(reason));
        }
    }

    @Implementation
    public static void SDKAuthenticator_validate(long authenticator, SDKAuthenticator authenticator_, String key, long functor, ValidationFunctor functor_) {
        final Object impl = NativeObjects.get(functor);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (impl instanceof ValidationFunctorImpl) {
                    ((ValidationFunctorImpl) impl).call(ValidationResult.Rejected, ValidationRejectionReason.InvalidLicense);
                }
            }
        });
    }

    @Implementation
    public static void SDKAuthenticator_refreshToken(long authenticator, SDKAuthenticator authenticator_, long functor, VoidFunctor functor_) {
        final Object impl = NativeObjects.get(functor);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only a VoidFunctorImpl is called back. The token fields of the authenticator's
                // Credential stay as they were.
                if (impl instanceof VoidFunctorImpl) ((VoidFunctorImpl) impl).call();
            }
        });
    }

    // The SDK client's handlers and listeners

    @Implementation
    public static synchronized void SDKClient_registerDetectionListener(long client, SDKClient client_, long listener, JNIDetectionListener listener_) {
        detectionListeners.add(listener_);
    }

    @Implementation
    public static synchronized void SDKClient_unregisterDetectionListener(long client, SDKClient client_, long listener, JNIDetectionListener listener_) {
        detectionListeners.remove(listener_);
    }

    @Implementation
    public static synchronized void SDKClient_registerUIElementListener(long client, SDKClient client_, long listener, JNIUIElementListener listener_) {
        uiElementListeners.add(listener_);
    }

    @Implementation
    public static synchronized void SDKClient_unregisterUIElementListener(long client, SDKClient client_, long listener, JNIUIElementListener listener_) {
        uiElementListeners.remove(listener_);
    }

    @Implementation
    public static synchronized void SDKClient_registerBlippEventListener(long client, SDKClient client_, long listener, JNIBlippEventListener listener_) {
        // Blipp event listeners are kept once each. Detection and UI listeners can be added twice,
        // and one unregister removes only one copy.
        if (!blippListeners.contains(listener_)) blippListeners.add(listener_);
    }

    @Implementation
    public static void SDKClient_setAlertHandler(long client, SDKClient client_, long handler, JNIAlertHandler handler_) {
        alertHandler = handler_;
    }

    @Implementation
    public static void SDKClient_setFunctionHandler(long client, SDKClient client_, long handler, JNIFunctionHandler handler_) {
        functionHandler = handler_;
    }

    @Implementation
    public static void SDKClient_setOverlayHtmlHandler(long client, SDKClient client_, long handler, JNIOverlayHtmlHandler handler_) {
        overlayHtmlHandler = handler_;
    }

    @Implementation
    public static void SDKClient_clearOverlayHtmlHandler(long client, SDKClient client_) {
        overlayHtmlHandler = null;
    }

    @Implementation
    public static void SDKClient_setKeyboardHandler(long client, SDKClient client_, long handler, JNIKeyboardHandler handler_) {
        keyboardHandler = handler_;
    }

    @Implementation
    public static void SDKClient_clearKeyboardHandler(long client, SDKClient client_) {
        keyboardHandler = null;
    }

    @Implementation
    public static void SDKClient_setLocationHandler(long client, SDKClient client_, long handler, JNILocationHandler handler_) {
        locationHandler = handler_;
    }

    @Implementation
    public static void SDKClient_clearLocationHandler(long client, SDKClient client_) {
        locationHandler = null;
    }

    /** A deleted client keeps nothing the app registered with it. */
    @Implementation
    public static void delete_SDKClient(long client) {
        // Only deleting the factory's client clears what was registered. Deleting any other handle
        // leaves every listener and handler in place.
        if (client == ShadowSDKFactoryNativeJNI.client) reset();
    }

    // Detection results: each entity is a blipp, with its data under its own handle

    @Implementation
    public static int DetectionEntityList_size(long list, DetectionEntityList list_) {
        return ShadowEngineJNI.elements(list).size();
    }

    @Implementation
    public static boolean DetectionEntityList_isEmpty(long list, DetectionEntityList list_) {
        return ShadowEngineJNI.elements(list).isEmpty();
    }

    @Implementation
    public static long DetectionEntityList_get_impl(long list, DetectionEntityList list_, int index) {
        return ShadowEngineJNI.elements(list).get(index);
    }

    @Implementation
    public static int EntityDescriptorCore_type(long entity, EntityDescriptorCore entity_) {
        // Every entity reports type 0, whatever its handle.
        return 0;
    }

    @Implementation
    public static long EntityDescriptorCore_getBlippData(long entity, EntityDescriptorCore entity_) {
        // The entity handle is also its blipp-data handle, so the map that detect creates answers
        // both.
        return entity;
    }

    static String data(long blipp, String name) {
        String value = ShadowEngineJNI.map(blipp).get(name);
        // Any field the blipp's map lacks reads as an empty string. For example, a detected blipp
        // carries only address and markerId, so its id and name are empty.
        return value == null ? "" : value;
    }

    @Implementation
    public static String BlippDataCore_id_get(long blipp, BlippDataCore blipp_) {
        return data(blipp, "id");
    }

    @Implementation
    public static String BlippDataCore_name_get(long blipp, BlippDataCore blipp_) {
        return data(blipp, "name");
    }

    @Implementation
    public static String BlippDataCore_displayName_get(long blipp, BlippDataCore blipp_) {
        return data(blipp, "displayName");
    }

    @Implementation
    public static String BlippDataCore_markerName_get(long blipp, BlippDataCore blipp_) {
        return data(blipp, "markerName");
    }

    @Implementation
    public static String BlippDataCore_markerId_get(long blipp, BlippDataCore blipp_) {
        return data(blipp, "markerId");
    }

    @Implementation
    public static String BlippDataCore_address_get(long blipp, BlippDataCore blipp_) {
        return data(blipp, "address");
    }

    @Implementation
    public static String BlippDataCore_source_get(long blipp, BlippDataCore blipp_) {
        return data(blipp, "source");
    }

    @Implementation
    public static String BlippDataCore_trackingFileUrl_get(long blipp, BlippDataCore blipp_) {
        return data(blipp, "trackingFileUrl");
    }

    @Implementation
    public static String BlippDataCore_sourceAssociatedData_get(long blipp, BlippDataCore blipp_) {
        return data(blipp, "sourceAssociatedData");
    }

    // A blipp's loading state

    @Implementation
    public static long new_BlippLoadingState() {
        return NativeObjects.create(new int[1]);
    }

    @Implementation
    public static void BlippLoadingState_state_set(long state, BlippLoadingState state_, int value) {
        ((int[]) NativeObjects.get(state))[0] = value;
    }

    @Implementation
    public static int BlippLoadingState_state_get(long state, BlippLoadingState state_) {
        return ((int[]) NativeObjects.get(state))[0];
    }

    @Implementation
    public static String BlippLoadingState_sceneName_get(long state, BlippLoadingState state_) {
        // The state holds only the int stage, so every loading state reports an empty scene name.
        return "";
    }

    // The engine's events, delivered to the registered listeners as the native side does

    /** The camera sees the marker of a blipp: while scanning, the detection listeners get it. */
    public static void detect(String address, String markerId) {
        // Detections while not scanning are dropped, and no listener hears them.
        if (!ShadowAppSupportJNI.scanning) return;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("address", address);
        data.put("markerId", markerId);
        // Each call creates a fresh one-entity list and a fresh data map. Every listener gets its
        // own DetectionEntityList over the same handle.
        long entities = NativeObjects.create(new ArrayList<>(Collections.singletonList(NativeObjects.create(data))));
        for (JNIDetectionListener listener : new ArrayList<>(detectionListeners)) {
            listener.onDetectionResults(new DetectionEntityList(entities, false));
        }
    }

    /** The blipp triggered for this address reaches a loading stage (a BlippLoadStage index). */
    public static void loading(String address, int stage) {
        // Each call makes a new loading state, which all listeners share.
        long state = new_BlippLoadingState();
        BlippLoadingState_state_set(state, null, stage);
        for (JNIBlippEventListener listener : new ArrayList<>(blippListeners)) {
            CallbacksJNI.SwigDirector_JNIBlippEventListener_onBlippLoading(listener, blipp(address), state);
        }
    }

    public static void loaded(String address) {
        for (JNIBlippEventListener listener : new ArrayList<>(blippListeners)) {
            CallbacksJNI.SwigDirector_JNIBlippEventListener_onBlippLoaded(listener, blipp(address));
        }
    }

    /** The blipp runs in a BlippRunningState (its value). */
    public static void running(String address, int runningState) {
        for (JNIBlippEventListener listener : new ArrayList<>(blippListeners)) {
            CallbacksJNI.SwigDirector_JNIBlippEventListener_onBlippRunning(listener, blipp(address), runningState);
        }
    }

    /** The blipp fails with a RenlanoSDKBlippErrorType (its value). */
    public static void error(String address, int errorType) {
        for (JNIBlippEventListener listener : new ArrayList<>(blippListeners)) {
            CallbacksJNI.SwigDirector_JNIBlippEventListener_onBlippError(listener, blipp(address), errorType);
        }
    }

    /** The native handle of the last blipp triggered for this address. */
    public static synchronized long blipp(String address) {
        return ShadowAppSupportJNI.triggered.get(address);
    }

    /** A closing blipp: the listeners hear it closing, then closed, on the UI thread. */
    static void closeBlipp(final long blipp) {
        // Closing and closed are posted together, so a listener sees both only once the main
        // looper runs. Every listener hears closing before any hears closed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (JNIBlippEventListener listener : new ArrayList<>(blippListeners)) {
                    CallbacksJNI.SwigDirector_JNIBlippEventListener_onBlippClosing(listener, blipp);
                }
                for (JNIBlippEventListener listener : new ArrayList<>(blippListeners)) {
                    CallbacksJNI.SwigDirector_JNIBlippEventListener_onBlippClosed(listener, blipp);
                }
            }
        });
    }

    // Share parameters

    /** The values of a share request (ShareParameters or ShareAssetParameters). */
    public static final class ShareValues {
        public String prefill = "";
        public String emailAddress = "";
        public String emailSubject = "";
        public String markerImageUrl = "";
        public String markerShareUrl = "";
        /** 0 portrait, 1 landscape, 2 follow the device. */
        public int orientation = 2;
        /** Handle of the shared asset. */
        public long asset;
    }

    private static ShareValues share(long handle) {
        return (ShareValues) NativeObjects.get(handle);
    }

    @Implementation
    public static long new_ShareParameters() {
        return NativeObjects.create(new ShareValues());
    }

    @Implementation
    public static long new_ShareAssetParameters() {
        return NativeObjects.create(new ShareValues());
    }

    @Implementation
    public static String ShareParameters_prefill_get(long p, ShareParameters p_) {
        return share(p).prefill;
    }

    @Implementation
    public static void ShareParameters_prefill_set(long p, ShareParameters p_, String value) {
        share(p).prefill = value;
    }

    @Implementation
    public static String ShareParameters_emailAddress_get(long p, ShareParameters p_) {
        return share(p).emailAddress;
    }

    @Implementation
    public static void ShareParameters_emailAddress_set(long p, ShareParameters p_, String value) {
        share(p).emailAddress = value;
    }

    @Implementation
    public static String ShareParameters_emailSubject_get(long p, ShareParameters p_) {
        return share(p).emailSubject;
    }

    @Implementation
    public static void ShareParameters_emailSubject_set(long p, ShareParameters p_, String value) {
        share(p).emailSubject = value;
    }

    @Implementation
    public static String ShareParameters_markerImageUrl_get(long p, ShareParameters p_) {
        return share(p).markerImageUrl;
    }

    @Implementation
    public static void ShareParameters_markerImageUrl_set(long p, ShareParameters p_, String value) {
        share(p).markerImageUrl = value;
    }

    @Implementation
    public static String ShareParameters_markerShareUrl_get(long p, ShareParameters p_) {
        return share(p).markerShareUrl;
    }

    @Implementation
    public static void ShareParameters_markerShareUrl_set(long p, ShareParameters p_, String value) {
        share(p).markerShareUrl = value;
    }

    @Implementation
    public static long ShareAssetParameters_asset_get(long p, ShareAssetParameters p_) {
        return share(p).asset;
    }

    @Implementation
    public static String ShareAssetParameters_prefill_get(long p, ShareAssetParameters p_) {
        return share(p).prefill;
    }

    @Implementation
    public static String ShareAssetParameters_emailAddress_get(long p, ShareAssetParameters p_) {
        return share(p).emailAddress;
    }

    @Implementation
    public static String ShareAssetParameters_emailSubject_get(long p, ShareAssetParameters p_) {
        return share(p).emailSubject;
    }

    @Implementation
    public static int ShareAssetParameters_orientation_get(long p, ShareAssetParameters p_) {
        return share(p).orientation;
    }
}
