/*
 * OK listener of the update-available dialog; a click opens the store through the ErrorDialogs
 * navigation handler, while No has no listener.
 */
package app.ui.feedback;

import android.content.DialogInterface;

public class UpdateAvailableListener implements DialogInterface.OnClickListener {
	public final ErrorDialogs handler;
	
	public UpdateAvailableListener(final ErrorDialogs handler) {
		this.handler = handler;
	}

	// ###########################################
	// Public methods

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ErrorDialogs.getNavigationHandler(handler).navigateToStore();
	}

}
