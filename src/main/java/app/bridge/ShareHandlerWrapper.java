/*
 * Adapts a ShareHandler to the JNI share handler type by forwarding both share calls to the
 * delegate. Equality and hash code follow the delegate, so two wrappers around equal delegates
 * count as one, for example in hash-based collections.
 */
package app.bridge;

import com.renlano.ar.android.sdk.ShareHandler;
import com.renlano.ar.android.sdk.internal.JNIShareHandler;
import com.renlano.ar.android.sdk.internal.ShareAssetParameters;
import com.renlano.ar.android.sdk.internal.ShareParameters;
import com.renlano.ar.android.sdk.internal.ShareType;

public class ShareHandlerWrapper extends JNIShareHandler implements ShareHandler {

    public final ShareHandler delegate;

    public ShareHandlerWrapper(final ShareHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact-class check means a subclass instance never equals a plain wrapper.
        if (o == null || ShareHandlerWrapper.class != o.getClass()) {
            return false;
        }

        final ShareHandlerWrapper that = (ShareHandlerWrapper) o;

        // Two wrappers with null delegates are equal, and a null delegate hashes to 0.
        return delegate != null ?
               delegate.equals(that.delegate) :
               that.delegate == null;

    }

    @Override
    public int hashCode() {
        return delegate != null ?
               delegate.hashCode() :
               0;
    }

    @Override
    public boolean shareAsset(ShareType t, ShareAssetParameters p) {
        // A null delegate makes both share calls throw NullPointerException.
        return delegate.shareAsset(t, p);
    }

    @Override
    public boolean shareTextAndUrl(ShareType t, ShareParameters p) {
        return delegate.shareTextAndUrl(t, p);
    }
}
