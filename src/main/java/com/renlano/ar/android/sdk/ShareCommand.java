/*
 * Declares a nested callback interface that reports an integer result.
 */
package com.renlano.ar.android.sdk;

public interface ShareCommand
{
	interface ShareCommandCallback
	{
		void onResult(int result);
	}
}
