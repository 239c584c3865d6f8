/*
 * Adapts an AppUIListener to the JNIAppUIListener base type by forwarding both callbacks unchanged
 * to the wrapped delegate.
 */
package app.listeners;

import com.renlano.ar.android.app.internal.AppUIListener;
import com.renlano.ar.android.app.internal.JNIAppUIListener;

public class AppUIListenerWrapper extends JNIAppUIListener implements AppUIListener {

  public final AppUIListener delegate;

  public AppUIListenerWrapper(AppUIListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onPrivilegesDetermined(boolean privileged) {
    delegate.onPrivilegesDetermined(privileged);
  }

  @Override
  public void showUpgradePopup() {
    delegate.showUpgradePopup();
  }

  /**
   * Two wrappers are equal when their delegates are equal or both null, and hashCode agrees with
   * that. A new wrapper around the same delegate can therefore find or replace an earlier one in a
   * hash-based collection.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || AppUIListenerWrapper.class != o.getClass()) return false;

    AppUIListenerWrapper that = (AppUIListenerWrapper) o;

    return delegate != null ? delegate.equals(that.delegate) : that.delegate == null;

  }

  @Override
  public int hashCode() {
    return delegate != null ? delegate.hashCode() : 0;
  }
}
