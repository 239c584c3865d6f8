/*
 * Shows an update screen whose single button sends the user to the store search for this app.
 * onCreateView inflates the layout, finds the button and attaches a MarketLinkClickListener bound
 * to this fragment, which reads the host activity only when clicked.
 */
package app.onboarding.permission;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renlano.ar.android.R;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;

public class UpdateAppFragment extends CompositeFragment {

    public Button mActionButton;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        //noinspection ConstantConditions
        final View view = inflater.inflate(R.layout.fragment_update_app, container, false);

        // The layout must contain a Button with id bt_action; otherwise the cast fails or
        // setOnClickListener hits null.
        mActionButton = (Button) view.findViewById(R.id.bt_action);
        mActionButton.setOnClickListener(new MarketLinkClickListener(UpdateAppFragment.this));

        return view;
    }

    @Override
    public void onLoadPlugins() {
    }
}
