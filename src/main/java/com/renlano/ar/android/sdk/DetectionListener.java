/*
 * Callback for a detection: it receives either a list of detected entities or, when none are
 * found, the reason.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.internal.DetectReason;

import java.util.List;

/**
 * Receives the results of a detection.
 */
public interface DetectionListener {
	void onDetectionResults(@NonNull List<EntityDescriptor> detected);

	void onDetectionNoResults(@NonNull DetectReason reason);
}
