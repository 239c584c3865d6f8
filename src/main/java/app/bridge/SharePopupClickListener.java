/*
 * On a single click, calls the fragment's shared bottom-bar handler with the fragment's own share
 * popup button rather than the clicked view.
 */
package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.RenlanoSDKFragment;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class SharePopupClickListener extends OnSingleClickListener {

    public final RenlanoSDKFragment fragment;

    public SharePopupClickListener(final RenlanoSDKFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        fragment.bottomBarButtonClick(fragment.mSharePopupButton);
    }
}
