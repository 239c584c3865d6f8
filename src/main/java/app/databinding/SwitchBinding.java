/*
 * Abstract binding for a location row with a flag image, a switch and a label. It holds those
 * views plus the checked state, the country item and the selection listener, which a subclass
 * writes in its setters and reads when binding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.auth.CountryInfo;
import app.ui.location.LocationAdapter;

public abstract class SwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flagImage;
  @NonNull
  public final Switch switchView;
  @NonNull
  public final TextView labelView;

  public boolean mChecked;

  public CountryInfo mItem;

  public LocationAdapter.SelectionListener mSettingsItem;

  public SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagImage, Switch switchView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagImage = flagImage;
    this.switchView = switchView;
    this.labelView = labelView;
  }
}
