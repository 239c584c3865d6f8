/*
 * Holds the latest location string in a lazily created singleton and broadcasts changes to
 * Observable observers. Constructing it registers a JniLocationCallback with the native manager,
 * so native updates flow back into this instance.
 */
package app.location;

import com.renlano.ar.android.sdk.internal.JNILocationManager;

import java.util.Observable;

public class LocationStateHolder extends Observable {

  public static LocationStateHolder instance = null;
  public static final Object lock = new Object();

  public String currentValue;

  public LocationStateHolder() {
    super();

    JNILocationManager.setInstance(new JniLocationCallback(this));
  }

  public static LocationStateHolder getInstance() {
    synchronized (lock) {
      if (instance == null) {
        instance = new LocationStateHolder();
      }
      return instance;
    }
  }

  public synchronized void setValue(String newValue) {
    currentValue = newValue;
  }

  public synchronized String getValue() {
    return currentValue;
  }

  /**
   * Marks the holder changed first, because notifyObservers does nothing unless the changed flag
   * is set.
   */
  public void notifyChanged() {
    setChanged();
    notifyObservers();
  }
}
