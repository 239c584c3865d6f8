// Stand-in for the native user profile: the local-store keys that name the OAuth2 preference files,
// and the developer's sign-in. A developer is signed in while the app's credentials handler holds an
// unexpired developer credential (the tokens the app stores on sign-in); signing out and revoking
// have the handler remove it. Like the engine, it answers the app's functors later, on the main
// thread.
package standin.engine;

import android.os.Handler;
import android.os.Looper;

import com.renlano.ar.android.app.internal.JNICredentialsHandler;
import com.renlano.ar.android.app.internal.UserProfile;
import com.renlano.ar.android.sdk.internal.BoolFunctor;
import com.renlano.ar.android.sdk.internal.OAuth2Credential;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.app.internal.UserProfileManagerJNI")
public class ShadowUserProfileManagerJNI {
    @Implementation
    public static String OAuth2LocalStoreKeyDeveloper_get() {
        return "developer";
    }

    @Implementation
    public static String OAuth2LocalStoreKeyRenlanoSDK_get() {
        return "sdk";
    }

    @Implementation
    public static boolean UserProfile_isLoggedIn(long profile, UserProfile profile_) {
        JNICredentialsHandler handler = JNICredentialsHandler.instance();
        OAuth2Credential credential = handler == null ? null : handler.getCredential(OAuth2LocalStoreKeyDeveloper_get());
        return profile != 0 && credential != null && !expired(credential.cPtr);
    }

    /** The account is signed in with a credential that has not expired. */
    @Implementation
    public static void UserProfile_onTokenAuthorised(long profile, UserProfile profile_, String name,
            long credential, OAuth2Credential credential_, long functor, BoolFunctor functor_) {
        callBack(functor, !expired(credential));
    }

    @Implementation
    public static void UserProfile_logout(long profile, UserProfile profile_, long functor, BoolFunctor functor_) {
        removeDeveloperCredential();
        callBack(functor, true);
    }

    @Implementation
    public static void UserProfile_revokeToken(long profile, UserProfile profile_, long credential, OAuth2Credential credential_,
            long functor, BoolFunctor functor_) {
        removeDeveloperCredential();
        callBack(functor, true);
    }

    static boolean expired(long credential) {
        return ((ShadowSdkCallbacksJNI.Credential) NativeObjects.get(credential)).expired;
    }

    static void removeDeveloperCredential() {
        JNICredentialsHandler handler = JNICredentialsHandler.instance();
        if (handler != null) handler.removeStoredCredentials(OAuth2LocalStoreKeyDeveloper_get());
    }

    static void callBack(final long functor, final boolean value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ShadowFunctorsJNI.BoolFunctor_call(functor, null, value);
            }
        });
    }
}
