/*
 * Static factory that asks native code for an entity descriptor built from an address, optionally
 * with parameters, and wraps the result. Callers always get a non-null EntityDescriptorImpl back.
 */
package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

import app.bridge.EntityDescriptorImpl;

import com.renlano.ar.android.sdk.internal.CallbacksJNI;
import com.renlano.ar.android.sdk.internal.EntityDescriptorCore;

public class EntityDescriptorFactory {

	/**
	 * Create an EntityDescriptor from an address.
	 */
	@NonNull
	public static EntityDescriptor createFromAddress(@NonNull String address) {
		long addr = CallbacksJNI.EntityDescriptorCore_createFromAddress(address);
		// A native result of 0 means no object was created, so the descriptor wraps a null core
		// rather than an invalid address.
		EntityDescriptorCore core = (addr == 0) ? null : new EntityDescriptorCore(addr, true);
		return new EntityDescriptorImpl(core);
	}

	/**
	 * Create an EntityDescriptor from an address and parameters.
	 */
	@NonNull
	public static EntityDescriptor createFromParameters(@NonNull String address, @NonNull String parameters) {
		long addr = CallbacksJNI.EntityDescriptorCore_createFromParameters(address, parameters);
		EntityDescriptorCore core = (addr == 0) ? null : new EntityDescriptorCore(addr, true);
		return new EntityDescriptorImpl(core);
	}

}
