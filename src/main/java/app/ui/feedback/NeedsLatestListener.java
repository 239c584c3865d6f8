/*
 * OK listener of the needs-latest blipp error dialog; a click opens the store through the
 * ErrorDialogs navigation handler, while the caller's listener stays on Cancel.
 */
package app.ui.feedback;

import android.content.DialogInterface;

public class NeedsLatestListener implements DialogInterface.OnClickListener {
	public final ErrorDialogs handler;
	
	public NeedsLatestListener(final ErrorDialogs handler) {
		this.handler = handler;
	}

	// ###########################################
	// Public methods

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ErrorDialogs.getNavigationHandler(handler).navigateToStore();
	}
}
