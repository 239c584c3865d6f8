/*
 * A coordinator layout that shows one top snackbar message at a time and owns a thin strip view in
 * the alert colour. The strip is created and hidden in initView. showSnackbar replaces any current
 * message, while dismissSnackbar hides the strip and removes the message.
 */
package com.renlano.ar.android.app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.renlano.ar.android.R;

public class TopMessageView extends CoordinatorLayout {
	/**
	 * Holds the message now on screen, or null once dismissed.
	 */
	public TSnackbar snackbar;

	public View smallView;

	public TopMessageView(Context context) {
		super(context);
		initView(context);
	}

	public TopMessageView(Context context, AttributeSet attrs) {
		// Passes the coordinator layout's default style attribute, so XML inflation gets the same
		// styling as the three-argument constructor would.
		super(context, attrs, android.support.coreui.R.attr.coordinatorLayoutStyle);
		initView(context);
	}

	public final void initView(Context context) {

		smallView = new View(context);
		smallView.setBackgroundResource(R.color.bg_alert);

		int height = getResources().getDimensionPixelSize(R.dimen.os_home_message_top_small);

		// Full width, with its height taken from a dimension resource in pixels.
		android.support.design.widget.CoordinatorLayout.LayoutParams lp = new android.support.design.widget.CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		addView(smallView, lp);
		setSmallViewVisibility(false);
	}

	public TopMessageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TSnackbar getSnackbar() {
		return snackbar;
	}

	private void setSmallViewVisibility(boolean visible) {
		smallView.setVisibility(visible ? VISIBLE : GONE);
	}

	public void showSnackbar(String messageText) {
		// Dismissing first keeps at most one message up, since an indefinite snackbar stays until
		// it is dismissed.
		if (snackbar != null) {
			snackbar.dismiss();
		}

		snackbar = TSnackbar.make(this, messageText, TSnackbar.LENGTH_INDEFINITE);
		snackbar.getView().setBackgroundResource(R.color.bg_alert);

		// The snackbar's own text view is restyled after creation: padding removed, white bold
		// text, centred on both axes.
		TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
		textView.setPadding(0, 0, 0, 0);
		textView.setTextColor(Color.WHITE);
		textView.setTypeface(null, Typeface.BOLD);
		textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		snackbar.show();
	}

	public void dismissSnackbar() {

		setSmallViewVisibility(false);

		if (snackbar != null) {
			snackbar.dismiss();
		}
		// Cleared even when nothing was showing, so a later showSnackbar has nothing left to
		// dismiss.
		snackbar = null;

	}

}
