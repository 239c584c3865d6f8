/*
 * Adapts a LensListener to the JNILensListener base type by forwarding both lens-index callbacks
 * unchanged to the wrapped delegate.
 */
package app.listeners;

import com.renlano.ar.android.app.internal.JNILensListener;
import com.renlano.ar.android.app.internal.LensListener;

public class LensListenerWrapper extends JNILensListener implements LensListener {

  public final LensListener delegate;

  public LensListenerWrapper(LensListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onLensIndexChanged() {
    delegate.onLensIndexChanged();
  }

  @Override
  public void onLensIndexLoadFailed() {
    delegate.onLensIndexLoadFailed();
  }

  /**
   * Equality and hashCode follow the delegate, with a null delegate equal only to another null
   * one. Wrappers around the same delegate are therefore interchangeable as keys.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || LensListenerWrapper.class != o.getClass()) return false;

    LensListenerWrapper that = (LensListenerWrapper) o;

    return delegate != null ? delegate.equals(that.delegate) : that.delegate == null;

  }

  @Override
  public int hashCode() {
    return delegate != null ? delegate.hashCode() : 0;
  }
}
