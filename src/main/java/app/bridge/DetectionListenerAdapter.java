/*
 * Bridges native detection callbacks to a public DetectionListener: an empty result passes its
 * reason straight through, and a result list is copied into a new list with one
 * EntityDescriptorImpl wrapper per index before delivery. Equality and hash depend only on the
 * wrapped listener, so two adapters wrapping equal listeners compare equal and hash alike.
 */
package app.bridge;

import com.renlano.ar.android.sdk.DetectionListener;
import com.renlano.ar.android.sdk.EntityDescriptor;
import com.renlano.ar.android.sdk.internal.DetectReason;
import com.renlano.ar.android.sdk.internal.DetectionEntityList;
import com.renlano.ar.android.sdk.internal.JNIDetectionListener;

import java.util.ArrayList;
import java.util.List;

public class DetectionListenerAdapter extends JNIDetectionListener {
  public final DetectionListener listener;

  public DetectionListenerAdapter(DetectionListener listener) {
    this.listener = listener;
  }

  @Override
  public void onDetectionNoResults(DetectReason reason) {
    this.listener.onDetectionNoResults(reason);
  }

  @Override
  public void onDetectionResults(DetectionEntityList results) {
    // A fresh list is built on each call; an empty result list yields an empty list, not null.
    List<EntityDescriptor> entities = new ArrayList<>();

    for (int i = 0; i < results.size(); ++i)
      entities.add(new EntityDescriptorImpl(results.get(i)));

    this.listener.onDetectionResults(entities);
  }

  @Override
  public boolean equals(Object o) {
    if(this == o) return true;
    // The exact class check means an instance of a subclass never equals an instance of this
    // class.
    if(o == null || DetectionListenerAdapter.class != o.getClass()) return false;
    DetectionListenerAdapter that = (DetectionListenerAdapter)o;
    return this.listener != null?this.listener.equals(that.listener):that.listener == null;
  }

  @Override
  public int hashCode() {
    return this.listener != null?this.listener.hashCode():0;
  }
}
