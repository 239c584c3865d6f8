/*
 * Generic store contract: read, emptiness check, write and wipe of one value of type T.
 */
package com.renlano.ar.android.app.core.repository;

public interface Repository<T> {

	T retrieve();

	boolean isEmpty();

	void persist(T data);

	void clear();
}
