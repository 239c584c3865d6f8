/*
 * Screen where the user writes a problem description and an email and sends them from the options
 * menu. Each text change in either field re-runs onPrepareOptionsMenu, which enables Send only
 * while the description is non-empty. Sending logs an analytics event, shows a progress HUD,
 * disables both fields and hands the text to the native app core with reportProblemCallback. That
 * callback later dismisses the HUD, shows the result and re-enables the fields on the UI thread. A
 * delayed runnable raises the keyboard, and onStop hides it again.
 */
package app.ui.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.ui.menu.ProgressHelper;
import app.support.bridge.ServerConfig;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.internal.ReportAProblemFunctor;
import com.renlano.ar.android.app.internal.ReportAProblemFunctorImpl;
import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.app.ui.TabNavigator;
import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.internal.analytics.AnalyticsEventsJNI;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;

public class FeedbackFragment extends CompositeFragment {
	/**
	 * Created in onCreate from the parent fragment.
	 */
	public TabNavigator tabNavigator;
	/**
	 * Created in onAttach with the host activity, shown while a report is sent, dismissed by
	 * SubmitResultRunnable and detached in onDetach.
	 */
	public ProgressHelper hud;
	public final String tag = FeedbackFragment.class.getSimpleName();
	/**
	 * One instance serves every send; it holds this fragment so the result can reach the HUD and
	 * the fields.
	 */
	public final ReportAProblemFunctorImpl reportProblemCallback = new ReportProblemCallback(this);
	
	public View rootView;
	public EditText descriptionField;
	public EditText emailField;
	
	// ###########################################
	// Public methods
	
	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		hud = new ProgressHelper();
		// Set here, before any send can call show.
		hud.activity = activity;
	}
	
	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
		// fragment.
		setHasOptionsMenu(true);
		// Assumes the parent fragment is a RenlanoUINavigation; any other parent throws
		// ClassCastException.
		tabNavigator = new TabNavigator(((RenlanoUINavigation)getParentFragment()));
	}
	
	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		inflater.inflate(R.menu.menu_overflow_feedback, menu);
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
		// One watcher serves both fields; each change refreshes the menu so Send follows the
		// description length.
		final FeedbackTextWatcher feedbackTextWatcher = new FeedbackTextWatcher(this);
		descriptionField = (EditText)rootView.findViewById(R.id.problem_description);
		emailField = (EditText)rootView.findViewById(R.id.email_report_a_problem);
		descriptionField.setMovementMethod(new ScrollingMovementMethod());
		descriptionField.addTextChangedListener(feedbackTextWatcher);
		emailField.addTextChangedListener(feedbackTextWatcher);
		// Runs after the fields are assigned because onPrepareOptionsMenu reads descriptionField.
		invalidateOptionsMenu();
		
		// Show keyboard (needs a delay)
		final Runnable showKeyboard = new ShowKeyboardRunnable(this);
		// A Handler created here binds to the calling thread's looper, so the keyboard runnable
		// runs on the UI thread.
		final Handler handler = new Handler();
		handler.postDelayed(showKeyboard, 100);
		return rootView;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		hud.detach();
	}
	
	@Override
	public void onLoadPlugins() {
		addPlugin(new LifecycleLoggerPlugin(this));
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		
		// Only Send is reported as handled; Home sends its cancel event but returns false, so the
		// item is still passed on to other handlers.
		boolean handled = false;
		if (item.getItemId() == R.id.feedback_send) {
			
			// Send data
			final String feedbackDescription = descriptionField.getText().toString();
			final String feedbackEmail = emailField.getText().toString();
			
			hud.show(getString(R.string.FEEDBACK_HudTitle));
			
			// Send analytics event
			final StringMap eventMap = new StringMap();
			eventMap.set(AppAnalyticsEventsJNI.paramMessage_get(), feedbackDescription);
			eventMap.set(AppAnalyticsEventsJNI.paramEmail_get(), feedbackEmail);
			ServerConfig.sendAnalytics(AppAnalyticsEventsJNI.appSubmitFeedback_get(), eventMap);
			
			// Disable fields
			descriptionField.setEnabled(false);
			// The fields stay disabled until SubmitResultRunnable re-enables them once the native
			// core reports a result.
			emailField.setEnabled(false);
			
			// Submit issue
			AppFactory.getNativeAppCore().sendReportAProblem(feedbackDescription, feedbackEmail, new ReportAProblemFunctor(reportProblemCallback));
			invalidateOptionsMenu();
			handled = true;
			
		} else if (item.getItemId() == android.R.id.home) {
			AnalyticsEventsJNI.Analytics_send__SWIG_0(AppAnalyticsEventsJNI.appCancelFeedback_get());
		}
		
		return handled;
	}
	
	@Override
	public void onPrepareOptionsMenu(final Menu menu) {
		// Relies on Send being the first item of menu_overflow_feedback.
		final MenuItem sendFeedback = menu.getItem(0);
		// Disable send if the description field is empty
		final boolean enableSend = descriptionField.getText().length() > 0;
		sendFeedback.setEnabled(enableSend);
		// Alpha 255 is fully opaque and 32 is about one eighth (32/255), so a disabled Send looks
		// dimmed.
		sendFeedback.getIcon().setAlpha(enableSend ? 255 : 32);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Update toolbar tint
		if (getParentFragment() instanceof RenlanoUIFragment) {
			final RenlanoUIFragment renlanoUIFragment = (RenlanoUIFragment)getParentFragment();
			renlanoUIFragment.setToolbarColor(getResources().getColor(R.color.renlano_toolbar_nonar));
			renlanoUIFragment.setToolbarTitle(R.string.SET_Feedback);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard that ShowKeyboardRunnable raised, using the window token of this
		// fragment's view.
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}
	
	public final void invalidateOptionsMenu() {
		getActivity().supportInvalidateOptionsMenu();
	}
	
	// ###########################################
	// Internal methods
	
	// Accessors used by the listeners and runnables of this package
	
	public static ProgressHelper getHud(final FeedbackFragment fragment) {
		return fragment.hud;
	}
	
	public static TabNavigator getTabNavigator(final FeedbackFragment fragment) {
		return fragment.tabNavigator;
	}
	
	public static EditText getDescriptionField(final FeedbackFragment fragment) {
		return fragment.descriptionField;
	}
	
	public static EditText getEmailField(final FeedbackFragment fragment) {
		return fragment.emailField;
	}
	
	public static void refreshOptionsMenu(final FeedbackFragment fragment) {
		fragment.invalidateOptionsMenu();
	}
	
	public static String getTag(final FeedbackFragment fragment) {
		return fragment.tag;
	}
	
}
