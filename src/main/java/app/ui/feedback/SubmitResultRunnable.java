/*
 * Shows the outcome of a feedback submission on the UI thread. It dismisses the HUD, then shows a
 * thanks dialog on Success or a try-again message otherwise, and finally re-enables both fields
 * and refreshes the Send item.
 */
package app.ui.feedback;

import android.support.v7.app.AlertDialog;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppRequestResult;
import com.renlano.ar.android.sdk.BLog;

public class SubmitResultRunnable implements Runnable {
	public final ReportProblemCallback callback;
	public final AppRequestResult result;
	
	public SubmitResultRunnable(final ReportProblemCallback callback, final AppRequestResult result) {
		this.callback = callback;
		this.result = result;
	}
	
	// ###########################################
	// Public methods

	@Override
	public void run() {
		
		// This call sits outside the try, so the HUD is dismissed even if building the dialog
		// throws.
		FeedbackFragment.getHud(callback.fragment).dismiss();
		
		try {
			
			final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(callback.fragment.getActivity());
			// Any result other than Success gets the error dialog.
			if (result == AppRequestResult.Success) {
				dialogBuilder.setMessage(R.string.FEEDBACK_HudSuccess);
				// OK on the thanks dialog goes to FeedbackThanksClickListener, while OK on the
				// error dialog only closes it.
				dialogBuilder.setPositiveButton(R.string.blipparsdk_ok_button, new FeedbackThanksClickListener(SubmitResultRunnable.this));
			} else {
				dialogBuilder.setTitle(R.string.Message_Popup_Header_Text);
				final String message = callback.fragment.getResources().getString(R.string.Message_Popup_Message_Text) + "\n\n" + callback.fragment.getResources().getString(R.string.IBVC_TryAgain);
				dialogBuilder.setMessage(message);
				dialogBuilder.setPositiveButton(R.string.blipparsdk_ok_button, null);
			}
			dialogBuilder.show();
			
			// Re-enable fields
			FeedbackFragment.getDescriptionField(callback.fragment).setEnabled(true);
			FeedbackFragment.getEmailField(callback.fragment).setEnabled(true);
			FeedbackFragment.refreshOptionsMenu(callback.fragment);
		} catch (Exception ex) {
			BLog.remote().telnet().tag(FeedbackFragment.getTag(callback.fragment)).e("JNI_submitResponse()", ex);
		}
	}
}
