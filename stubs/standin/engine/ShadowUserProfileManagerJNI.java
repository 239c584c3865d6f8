// Stand-in for the native user-profile constants: the local-store keys that name the OAuth2
// preference files.
package standin.engine;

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
}
