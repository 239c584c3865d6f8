/*
 * A ScrollView whose touch handling is gated by the public touchEnabled flag, which starts false.
 */
package com.renlano.ar.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class NoTouchScrollView extends ScrollView
{
	public boolean touchEnabled;

	public NoTouchScrollView(Context context)
	{
		super(context);
	}

	public NoTouchScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if (!touchEnabled)
		{
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	public boolean onTouchEvent(MotionEvent ev)
	{
		// When the flag is false, both remaining branches return false, so the view neither
		// intercepts nor consumes any touch, including ACTION_DOWN.
		if (touchEnabled)
		{
			return super.onTouchEvent(ev);
		}
		else if (ev.getAction() != 0)
		{
			return touchEnabled;
		}
		return touchEnabled;
	}
}
