// Stand-in for the native privileges: this build is the app itself, so it runs in app mode; a
// signed-in developer has the developer privileges (debugging, QA features, changing servers).
package standin.engine;

import com.renlano.ar.android.sdk.internal.Privileges;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.PrivilegesManagerJNI")
public class ShadowPrivilegesManagerJNI {
    @Implementation
    public static boolean Privileges_isRenlanoAppMode() {
        return true;
    }

    @Implementation
    public static boolean Privileges_hasBasicDebuggingPrivilege(long privileges, Privileges privileges_) {
        return developer();
    }

    @Implementation
    public static boolean Privileges_hasQAFeaturesPrivilege(long privileges, Privileges privileges_) {
        return developer();
    }

    @Implementation
    public static boolean Privileges_canChangeServers(long privileges, Privileges privileges_) {
        return developer();
    }

    private static boolean developer() {
        return ShadowUserProfileManagerJNI.UserProfile_isLoggedIn(ShadowRenlanoAppCoreJNI.userProfile, null);
    }
}
