// Stand-in for the SDK's native callbacks and licence check behind sdk.internal.CallbacksJNI.
// The licence server cannot be reached here, so SDKAuthenticator validation always refuses the key:
// the validation functor is called back on the main thread with Rejected / InvalidLicense.
package standin.engine;

import android.os.Handler;
import android.os.Looper;

import com.renlano.ar.android.sdk.internal.OAuth2Credential;
import com.renlano.ar.android.sdk.internal.OAuth2Provider;
import com.renlano.ar.android.sdk.internal.SDKAuthenticator;
import com.renlano.ar.android.sdk.internal.UITaskExecutor;
import com.renlano.ar.android.sdk.internal.ValidationFunctor;
import com.renlano.ar.android.sdk.internal.ValidationFunctorImpl;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.CallbacksJNI")
public class ShadowSdkCallbacksJNI {
    /** The token pair an authenticator keeps, or a credential the app builds; empty until set. */
    static final class Credential {
        String accessToken = "";
        String refreshToken = "";
        boolean expired;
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
}
