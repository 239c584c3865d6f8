/*
 * Dialog listener whose click throws a RuntimeException made of "Fatal app startup error: "
 * followed by the stored message; ErrorDialogs.showMessageDialog attaches it to its OK button.
 */
package app.ui.feedback;

import android.content.DialogInterface;

import app.parcel.ObjectHelper;

public class FatalErrorClickListener implements DialogInterface.OnClickListener {
	public final String message;
	
	public FatalErrorClickListener(final ErrorDialogs handler, final String message) {
		this.message = message;
	}
	
	// ###########################################
	// Public methods
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Nothing here catches the throw, so it propagates out of the dialog's click dispatch.
		throw new RuntimeException(ObjectHelper.newBuilder("Fatal app startup error: ").append(message).toString());
	}
	
}
