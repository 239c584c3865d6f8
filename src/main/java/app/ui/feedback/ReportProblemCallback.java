/*
 * Receives the result of the native report-a-problem request and moves its handling onto the UI
 * thread through SubmitResultRunnable.
 */
package app.ui.feedback;

import com.renlano.ar.android.app.internal.AppRequestResult;
import com.renlano.ar.android.app.internal.ReportAProblemFunctorImpl;

public class ReportProblemCallback extends ReportAProblemFunctorImpl {
	public final FeedbackFragment fragment;
	
	public ReportProblemCallback(final FeedbackFragment fragment) {
		this.fragment = fragment;
	}
	
	// ###########################################
	// Public methods
	
	@Override
	public void call(final AppRequestResult result) {
		
		// A null activity means the fragment is no longer attached; the result is then dropped,
		// and the HUD and fields are left as they are.
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new SubmitResultRunnable(ReportProblemCallback.this, result));
		}
	}
	
}
