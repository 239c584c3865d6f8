package com.renlano.ar.android.sdk;

import android.os.Handler;
import android.os.Looper;

import app.bridge.FunctorRunnable;

import com.renlano.ar.android.sdk.internal.UITaskExecutor;
import com.renlano.ar.android.sdk.internal.VoidFunctor;

/**
 * Runs tasks on the main thread by posting them to its looper. Both execute overloads return
 * without waiting for the task.
 */
public class UIExecutor extends UITaskExecutor
{
	public final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Removes all pending callbacks and messages from the main thread handler,
	 * so that queued runnables are not executed.
	 */
	public void cancelAll()
	{
		// A null token makes removeCallbacksAndMessages clear everything pending on this handler.
		// Items posted through other handlers on the main looper are untouched.
		final Object nullToken = null;
		mHandler.removeCallbacksAndMessages(nullToken);
	}

	@Override
	public void execute(final VoidFunctor f)
	{
		mHandler.post(new FunctorRunnable(this, f));
	}

	public void execute(final Runnable r)
	{
		mHandler.post(r);
	}
}
