package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Describes a detected entity.
 * Use the {@link EntityDescriptorFactory} to create a EntityDescriptor.
 *
 * @see EntityDescriptorFactory
 */
public interface EntityDescriptor {
	/**
	 * Type of the entity; it tells which data getter can return a non-null value.
	 */
	@NonNull
	EntityType getType();

	@Nullable
	BlippData getBlippData();

	@Nullable
	BarcodeData getBarcodeData();

	@Nullable
	VisualSearchData getVisualSearchData();

	@Nullable
	WordData getWordData();
}
