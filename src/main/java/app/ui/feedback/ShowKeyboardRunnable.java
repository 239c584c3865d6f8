/*
 * Posted with a short delay by FeedbackFragment.onCreateView. It focuses the description field
 * and, while the fragment still has an activity, requests the soft keyboard and moves the email
 * cursor to the end of its text.
 */
package app.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ShowKeyboardRunnable implements Runnable {
	public final FeedbackFragment fragment;
	
	public ShowKeyboardRunnable(final FeedbackFragment fragment) {
		this.fragment = fragment;
	}
	
	// ###########################################
	// Public methods

	@Override
	public void run() {
		final EditText emailField = FeedbackFragment.getEmailField(fragment);
		FeedbackFragment.getDescriptionField(fragment).requestFocus();
		final Activity activity = fragment.getActivity();
		if (activity != null) {
			final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(emailField, InputMethodManager.SHOW_IMPLICIT);
			// Selecting at the text length puts the cursor after the last character; for example,
			// a five-character email gets the cursor at 5.
			emailField.setSelection(emailField.getText().length());
		}
	}
	
}
