/*
 * Static helpers that keep no state of their own. Two add an offset to a zzflk size result, two
 * move data through a Parcel or a zzev proxy, one turns a message and Throwable into a new
 * RemoteException, and the rest build strings. Helpers that take a StringBuilder change the
 * caller's builder and return its whole contents, so text appended earlier stays in it.
 */
package app.parcel;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.zzaky;
import com.google.android.gms.internal.zzev;
import com.google.android.gms.internal.zzex;
import com.google.android.gms.internal.zzflk;

public class ObjectHelper {
    /**
     * Unboxes num, so a null num throws NullPointerException; the result is zzflk.zzag(i, value)
     * plus i2.
     */
    public static int computeIntFieldSize(Integer num, int i, int i2) {
        return zzflk.zzag(i, num.intValue()) + i2;
    }

    public static int computeLongFieldSize(Long l, int i, int i2) {
        return zzflk.zzc(i, l.longValue()) + i2;
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not read from or recycle
     * that parcel again.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * The returned RemoteException carries neither str nor th; both go only to zzaky.zzc.
     */
    public static RemoteException logRemoteException(String str, Throwable th) {
        zzaky.zzc(str, th);
        return new RemoteException();
    }

    /**
     * The parcel from proxy.b() has iInterface written into it by zzex.zza before proxy.b(i,
     * parcel) receives it.
     */
    public static void transactWithInterface(zzev proxy, IInterface iInterface, int i) throws RemoteException {
        Parcel parcel = proxy.b();
        zzex.zza(parcel, iInterface);
        proxy.b(i, parcel);
    }

    /**
     * String.valueOf turns null into "null", so a null obj with i = 10 gives 14, and 42 with i =
     * 10 gives 12.
     */
    public static int stringLengthPlus(Object obj, int i) {
        return String.valueOf(obj).length() + i;
    }

    /**
     * i sets only the builder's starting capacity, not the result length: (20, "count=", 3) gives
     * "count=3". A negative i throws.
     */
    public static String concatIntWithCapacity(int i, String str, int i2) {
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String concatStringsWithCapacity(int i, String str, String str2, String str3) {
        return new StringBuilder(i).append(str).append(str2).append(str3).toString();
    }

    /**
     * The caller's builder is changed and keeps the label after return. A null adapter or layout
     * manager shows as "null".
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
        // The label RecyclerView.exceptionLabel() gives, built from its public getters.
        stringBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return stringBuilder.toString();
    }

    public static String concat(String str, Object obj) {
        return str + obj;
    }

    public static String concatObjectAndInt(String str, Object obj, String str2, int i) {
        return str + obj + str2 + i;
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * The argument order differs from Log.v: str2 is the tag, and str followed by obj is the
     * message.
     */
    public static void logVerbose(String str, Object obj, String str2) {
        Log.v(str2, str + obj);
    }

    public static String concatObjectBetween(String str, Object obj, String str2) {
        return str + obj + str2;
    }

    public static String appendObjectAndString(StringBuilder stringBuilder, Object obj, String str) {
        stringBuilder.append(obj);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String appendStrings(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    /**
     * A null str is appended as the text "null".
     */
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
