package app.onboarding.permission;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.parcel.ObjectHelper;

public class MarketLinkClickListener implements View.OnClickListener {
    public final UpdateAppFragment fragment;

    public MarketLinkClickListener(final UpdateAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        // The fragment must still be attached, because getActivity() returns null after detach and
        // both lines here dereference it.
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(ObjectHelper.newBuilder("market://search?q=pname:").append(fragment.getActivity().getPackageName()).toString()));
        fragment.getActivity().startActivity(goToMarket);
    }
}
