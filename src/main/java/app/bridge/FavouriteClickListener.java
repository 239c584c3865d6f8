/*
 * On click, flips the fragment's favourite flag, refreshes the icon for the new state, and then
 * runs the fragment's shared bottom-bar click handling for the favourite button.
 */
package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.RenlanoSDKFragment;

public class FavouriteClickListener implements View.OnClickListener {
    public final RenlanoSDKFragment fragment;

    public FavouriteClickListener(RenlanoSDKFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mBlippContext.setFavouriteState(!fragment.mBlippContext.isFavourite());
        fragment.updateFavouriteIcon(true);
        fragment.bottomBarButtonClick(fragment.mFavouriteButton);
    }
}
