/*
 * Refreshes the feedback fragment's options menu on every text change, so Send is enabled or
 * dimmed to match the description. The before and after callbacks do nothing.
 */
package app.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;

public class FeedbackTextWatcher implements TextWatcher {
	public final FeedbackFragment fragment;

	public FeedbackTextWatcher(final FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	// ###########################################
	// Public methods

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// Fires for both fields, because FeedbackFragment registers this one watcher on each of
		// them.
		FeedbackFragment.refreshOptionsMenu(fragment);
	}

	@Override
	public void afterTextChanged(final Editable s) { }

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) { }

}
