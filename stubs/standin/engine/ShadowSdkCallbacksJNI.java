// Stand-in for the SDK's native callbacks and licence check behind sdk.internal.CallbacksJNI.
// The licence server cannot be reached here, so SDKAuthenticator validation always refuses the key:
// the validation functor is called back on the main thread with Rejected / InvalidLicense.
// Share parameters are plain values: those the app sets, or those the engine fills for a share.
package standin.engine;

import android.os.Handler;
import android.os.Looper;

import com.renlano.ar.android.sdk.internal.OAuth2Credential;
import com.renlano.ar.android.sdk.internal.OAuth2Provider;
import com.renlano.ar.android.sdk.internal.SDKAuthenticator;
import com.renlano.ar.android.sdk.internal.ShareAssetParameters;
import com.renlano.ar.android.sdk.internal.ShareParameters;
import com.renlano.ar.android.sdk.internal.UITaskExecutor;
import com.renlano.ar.android.sdk.internal.ValidationFunctor;
import com.renlano.ar.android.sdk.internal.ValidationFunctorImpl;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.CallbacksJNI")
public class ShadowSdkCallbacksJNI {
    /** The token pair an authenticator keeps; empty until the app sets it. */
    static final class Credential {
        String accessToken = "";
        String refreshToken = "";
    }

    @Implementation
    public static long new_SDKAuthenticator(long provider, OAuth2Provider provider_, long executor, UITaskExecutor executor_) {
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
