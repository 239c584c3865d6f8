/*
 * Abstract binding for a lens list row. It holds the row's name text view plus the lens and
 * listener fields that a subclass fills in its setters and reads when binding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.app.ui.lens.LensListAdapter;

public abstract class LensBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  public LensBlipp mLens;

  public LensListAdapter.LensListListener mLensListener;

  public LensBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
