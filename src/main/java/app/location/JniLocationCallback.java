/*
 * Relays native location callbacks into a LocationStateHolder. Code updates and region updates
 * both overwrite its single stored value, then notify its observers.
 */
package app.location;

import com.renlano.ar.android.sdk.internal.JNILocationManager;

public class JniLocationCallback extends JNILocationManager {

  public final LocationStateHolder owner;

  public JniLocationCallback(LocationStateHolder parent) {
    owner = parent;
  }

  @Override
  public void handleCodeSet(String newValue) {
    owner.setValue(newValue);
    owner.notifyChanged();
  }

  @Override
  public void handleRegionSet(String newRegion) {
    owner.setValue(newRegion);
    owner.notifyChanged();
  }
}
