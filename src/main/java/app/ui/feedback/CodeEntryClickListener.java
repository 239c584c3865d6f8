/*
 * Opens the fragment's code entry screen on click; the class only forwards onSingleClick from its
 * OnSingleClickListener base to showCodeEntry.
 */
package app.ui.feedback;

import android.view.View;

import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.ui.OnSingleClickListener;

public class CodeEntryClickListener extends OnSingleClickListener {
	public final RenlanoUIFragment fragment;
	
	public CodeEntryClickListener(final RenlanoUIFragment fragment) {
		this.fragment = fragment;
	}

	// ###########################################
	// Public methods
	
	@Override
	public void onSingleClick(final View view) {
		fragment.showCodeEntry();
	}

}
