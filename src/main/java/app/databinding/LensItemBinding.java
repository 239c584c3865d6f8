/*
 * Binds one lens list row: the lens name goes into the name text view, and a tap on the row is
 * handed to the lens listener. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits and updates only the views those bits cover.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listener.IndexedClickListener;

import app.text.TextViewUtils;

import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.app.ui.lens.LensListAdapter;

public class LensItemBinding extends LensBinding implements IndexedClickListener.Callback  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Dirty bits: 0x2 lens, 0x4 lens listener, 0x8 initial binding
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener lensClickListener;

    public LensItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views from the inflated layout. Index 0 is the root RelativeLayout and index 1
        // is the name TextView, which is what the private constructor's casts expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }

    private LensItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);

        // This binding is passed as the click callback, so onItemClick reads the lens and listener
        // when the tap happens and later setter calls need no new listener.
        lensClickListener = new IndexedClickListener(this, 1);
        // invalidate all pending bindings
        initDirtyFlags();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 2 go to their setters. Any id not listed returns false, so the caller knows
        // this layout has no such variable.
        if (4 == variableId) {
            // Accepted but not bound
            LensBlipp blipp = (LensBlipp) variable;
        }
        else if (5 == variableId) {
            setLens((LensBlipp) variable);
        }
        else if (2 == variableId) {
            setLensListener((LensListAdapter.LensListListener) variable);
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

    public void setLens(@Nullable LensBlipp lens) {
        mLens = lens;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setLensListener(@Nullable LensListAdapter.LensListListener lensListener) {
        mLensListener = lensListener;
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
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field-local variables
        LensBlipp whatever = mLens;
        LensListAdapter.LensListListener lensListener = mLensListener;
        java.lang.String ecnLensModelLensName = null;

        // The 0xa mask covers the lens (0x2) or the initial binding (0x8). After construction the
        // flags are 0x8, and 0x8 & 0xa is nonzero, so the name is read. A later setLens gives 0x2,
        // which also matches. A listener-only change (0x4) matches no mask and updates no view.
        if ((dirtyFlags & 0xal) != 0) {
            if (whatever != null) {
                ecnLensModelLensName = whatever.getName();
            }
        }
        // Only the initial pass attaches the click listener; setLens alone (0x2) leaves it in
        // place.
        if ((dirtyFlags & 0x8l) != 0) {
            this.rootLayout.setOnClickListener(lensClickListener);
        }
        if ((dirtyFlags & 0xal) != 0) {
            TextViewUtils.setTextIfChanged(this.nameText, ecnLensModelLensName);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // lens
        LensBlipp lens = mLens;
        // lensListener
        LensListAdapter.LensListListener lensListener = mLensListener;
        // lensListener != null
        boolean lensListenerJavaLangObjectNull = false;



        lensListenerJavaLangObjectNull = (lensListener) != (null);
        // Without a listener the tap does nothing. When a listener is set, the lens is passed to
        // it even if it is null.
        if (lensListenerJavaLangObjectNull) {




            lensListener.onLensSelected(lens);
        }
    }
}
