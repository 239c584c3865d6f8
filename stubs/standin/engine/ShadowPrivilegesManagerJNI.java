// Stand-in for the native privileges: this build is the app itself, so it runs in app mode.
package standin.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.PrivilegesManagerJNI")
public class ShadowPrivilegesManagerJNI {
    @Implementation
    public static boolean Privileges_isRenlanoAppMode() {
        return true;
    }
}
