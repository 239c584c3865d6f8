// Stand-in for the native SDK factory: one SDK client exists from the start; the SDK core exists
// only once the native SDK has been started, which needs a licence the stand-in never grants.
package standin.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(className = "com.renlano.ar.android.sdk.SDKFactoryNativeJNI")
public class ShadowSDKFactoryNativeJNI {
    static long client;
    static long core;

    @Resetter
    public static synchronized void reset() {
        client = 0;
        core = 0;
    }

    @Implementation
    public static synchronized long SDKFactory_getNativeSDKClient() {
        if (client == 0) client = NativeObjects.create();
        return client;
    }

    @Implementation
    public static long SDKFactory_getNativeSDKCore() {
        return core;
    }
}
