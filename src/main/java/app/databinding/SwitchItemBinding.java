/*
 * Binds one location row. The country item drives the flag image, the label, and whether the flag
 * or the switch is shown; the checked value drives the switch; a row tap hands the item to the
 * view model. Setters store a value, set a dirty bit and request a rebind, and executeBindings
 * takes and clears the bits under the lock before updating only the views they cover. The entry
 * whose code is "auto" shows a localized label and a switch instead of a flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.auth.CountryInfo;
import app.ui.listener.IndexedClickListener;
import app.ui.location.CropCircleTransformation;
import app.ui.location.LocationAdapter;
import app.ui.location.LocationPresenter;

import app.text.TextViewUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.renlano.ar.android.R;

public class SwitchItemBinding extends SwitchBinding implements IndexedClickListener.Callback  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Dirty bits: 0x1 checked, 0x2 item, 0x4 view model, 0x8 initial binding;
    // 0x10-0x200 record whether the item is the "auto" entry
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener rowClickListener;

    public SwitchItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: 0 is the root layout, 1 the label, 2 the flag image and 3 the switch,
        // matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (Switch) bindings[3]
                , (TextView) bindings[1]);
        this.flagImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);

        // This binding is the click callback, so the view model and item are read at the moment of
        // the tap, not when the listener is created.
        rowClickListener = new IndexedClickListener(this, 1);
        // invalidate all pending bindings
        initDirtyFlags();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast unboxes the value, so id 1 needs a non-null Boolean or it throws a
            // NullPointerException.
            setChecked((boolean) variable);
        }
        else if (3 == variableId) {
            setItem((CountryInfo) variable);
        }
        else if (2 == variableId) {
            setViewModel((LocationAdapter.SelectionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void initDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0x8l;
        }
        requestRebind();
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(@Nullable CountryInfo item) {
        mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LocationAdapter.SelectionListener viewModel) {
        mSettingsItem = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field-local variables
        boolean checked = mChecked;
        CountryInfo item = mItem;
        LocationAdapter.SelectionListener viewModel = mSettingsItem;
        java.lang.String icon = null;
        boolean itemCodeEqualsAuto = false;
        java.lang.String itemName = null;

        int flagImageVisibility = 0;
        int switchViewVisibility = 0;
        java.lang.String viewLensModelLensName = null;

        // The 0xa mask means the item (0x2) or the initial binding (0x8) changed. The flag
        // visibility, switch visibility, label and icon all depend on the item.
        if ((dirtyFlags & 0xal) != 0) {
            if (item != null) {
                itemCodeEqualsAuto = "auto".equals(item.code);
                icon = item.icon;
            }
            if ((dirtyFlags & 0xal) != 0) {
                // Of these extra bits, only 0x100 is tested below. It is set only for a non-auto
                // item, so the name is read only when it will be shown.
                if (itemCodeEqualsAuto) {
                    dirtyFlags |= 0x20l;
                    dirtyFlags |= 0x80l;
                    dirtyFlags |= 0x200l;
                } else {
                    dirtyFlags |= 0x10l;
                    dirtyFlags |= 0x40l;
                    dirtyFlags |= 0x100l;
                }
            }
            // With code "auto", the flag is GONE, the switch is VISIBLE and the label comes from
            // SVC_Auto. Any other code, or a null item, gives a VISIBLE flag, a GONE switch and
            // the item's name as the label; that name is null when the item is null.
            flagImageVisibility = itemCodeEqualsAuto ? View.GONE : View.VISIBLE;
            switchViewVisibility = itemCodeEqualsAuto ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x100l) != 0) {
            if (item != null) {
                itemName = item.name;
            }
        }
        if ((dirtyFlags & 0xal) != 0) {
            if (itemCodeEqualsAuto) {
                viewLensModelLensName = labelView.getResources().getString(R.string.SVC_Auto);
            }
            else {
                viewLensModelLensName = itemName;
            }
        }
        if ((dirtyFlags & 0xal) != 0) {
            this.flagImage.setVisibility(flagImageVisibility);
            // A null or empty icon starts no Picasso request. Otherwise the icon is loaded into
            // the flag view.
            if (!TextUtils.isEmpty(icon)) {
                RequestCreator request = Picasso.with(flagImage.getContext()).load(icon);
                // Sets the fallback flag and adds the circle crop to the request before loading
                // it into the flag view. A request that already has an error image set fails in
                // error() instead of having it silently replaced.
                request.error(R.drawable.flag_fallback);
                request.transform(new CropCircleTransformation());
                request.into(this.flagImage);
            }
            this.switchView.setVisibility(switchViewVisibility);

            TextViewUtils.setTextIfChanged(this.labelView, viewLensModelLensName);
        }
        // The row click listener is set on the initial pass only.
        if ((dirtyFlags & 0x8l) != 0) {
            this.rootLayout.setOnClickListener(rowClickListener);
        }
        // The 0x9 mask is checked (0x1) or initial (0x8). The comparison skips setChecked when the
        // switch already shows the wanted value.
        if ((dirtyFlags & 0x9l) != 0) {
            if (this.switchView.isChecked() != checked) {
                this.switchView.setChecked(checked);
            }
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel
        LocationAdapter.SelectionListener viewModel = mSettingsItem;
        // item
        CountryInfo item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Without a view model the tap is ignored. With one, it must be a LocationPresenter for
        // the cast to succeed, and the item is passed on even if it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            ((LocationPresenter) viewModel).onLocationSelected(item);
        }
    }
}
