/*
 * A custom view that inflates its loading layout into itself on every constructor and starts in
 * the splash look. setSplashBackground and setPlainBackground switch between a splash drawable
 * with the logo shown and a plain colour with the logo removed from layout.
 */
package com.renlano.ar.android.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.renlano.ar.android.R;

public class LoadingIndicatorView extends RelativeLayout {
	public LoadingIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateView(context);
	}

	/**
	 * Each constructor calls this after super, so the child views exist before either background
	 * method looks up the logo by id.
	 */
	public final void inflateView(Context context) {
		inflate(context, R.layout.view_loading_indicator, this);
		setSplashBackground();
	}

	public void setSplashBackground() {
		setBackgroundResource(R.drawable.bg_splash);
		findViewById(R.id.iv_logo).setVisibility(VISIBLE);
	}

	public void setPlainBackground() {
		setBackgroundResource(R.color.c_bg_home_loading_indicator);
		findViewById(R.id.iv_logo).setVisibility(GONE);
	}

	public LoadingIndicatorView(Context context) {
		super(context);
		inflateView(context);
	}

	public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateView(context);
	}
}
