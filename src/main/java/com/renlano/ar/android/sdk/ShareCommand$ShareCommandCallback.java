package com.renlano.ar.android.sdk;

public interface ShareCommand$ShareCommandCallback
{
	void onResult(int result);
}
