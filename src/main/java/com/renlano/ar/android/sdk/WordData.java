/*
 * Read-only recognized word with its name, text and score.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

public interface WordData
{
	@NonNull String getName();
	@NonNull String getText();
	float getScore();
}
