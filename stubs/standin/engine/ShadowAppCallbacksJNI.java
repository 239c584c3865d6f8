// Stand-in for the app core's lens records behind app.internal.CallbacksJNI: the lens index is a
// list of handles to the lenses that ShadowRenlanoAppCoreJNI read from its data file.
package standin.engine;

import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.app.internal.LensBlippList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;

@Implements(className = "com.renlano.ar.android.app.internal.CallbacksJNI")
public class ShadowAppCallbacksJNI {
    @SuppressWarnings("unchecked")
    static List<Long> list(long handle) {
        Object list = NativeObjects.get(handle);
        return list instanceof List ? (List<Long>) list : Collections.<Long>emptyList();
    }

    static ShadowRenlanoAppCoreJNI.Lens lens(long handle) {
        Object lens = NativeObjects.get(handle);
        return lens instanceof ShadowRenlanoAppCoreJNI.Lens ? (ShadowRenlanoAppCoreJNI.Lens) lens : new ShadowRenlanoAppCoreJNI.Lens();
    }

    @Implementation
    public static int LensBlippList_size(long list, LensBlippList list_) {
        return list(list).size();
    }

    @Implementation
    public static boolean LensBlippList_isEmpty(long list, LensBlippList list_) {
        return list(list).isEmpty();
    }

    @Implementation
    public static long LensBlippList_get_impl(long list, LensBlippList list_, int index) {
        return list(list).get(index);
    }

    @Implementation
    public static String LensBlipp_name_get(long lens, LensBlipp lens_) {
        return lens(lens).name;
    }

    @Implementation
    public static String LensBlipp_version_get(long lens, LensBlipp lens_) {
        return lens(lens).version;
    }

    @Implementation
    public static String LensBlipp_versionType_get(long lens, LensBlipp lens_) {
        return lens(lens).versionType;
    }

    @Implementation
    public static String LensBlipp_blippAddress_get(long lens, LensBlipp lens_) {
        return lens(lens).blippAddress;
    }

    /** A lens is valid when it names a blipp to load. */
    @Implementation
    public static boolean LensBlipp_isValid(long lens, LensBlipp lens_) {
        return !lens(lens).blippAddress.isEmpty();
    }
}
