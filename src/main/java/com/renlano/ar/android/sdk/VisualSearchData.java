/*
 * Read-only result of a visual search: names, id, thumbnail URL, category and score.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

public interface VisualSearchData
{
	@NonNull String getDisplayName();
	@NonNull String getId();
	@NonNull String getName();
	@NonNull String getThumbnailUrl();
	@NonNull String getCategory();
	float getScore();
}
