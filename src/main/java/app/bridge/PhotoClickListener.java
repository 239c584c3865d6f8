/*
 * On a single click, calls the fragment's shared bottom-bar handler with the fragment's own photo
 * button rather than the clicked view.
 */
package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.RenlanoSDKFragment;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class PhotoClickListener extends OnSingleClickListener {

    public final RenlanoSDKFragment fragment;

    public PhotoClickListener(final RenlanoSDKFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        fragment.bottomBarButtonClick(fragment.mPhotoButton);
    }
}
