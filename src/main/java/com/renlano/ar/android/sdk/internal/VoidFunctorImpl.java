/*
 * Abstract base through which Java code supplies call for a native functor. The no-argument
 * constructor creates an owned native object and connects it as a director, so native calls to
 * call reach the subclass override.
 */
package com.renlano.ar.android.sdk.internal;

public abstract class VoidFunctorImpl {
    public transient boolean cMemOwn;
    public transient long cPtr;

    public VoidFunctorImpl(long cPtr, boolean cMemoryOwn) {
        this.cMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    /**
     * Null maps to address 0, which lets callers pass a missing implementation through to native
     * code.
     */
    public static long getCPtr(VoidFunctorImpl obj) {
        return obj == null ? 0 : obj.cPtr;
    }

    public synchronized void delete() {
        if (this.cPtr != 0) {
            if (this.cMemOwn) {
                this.cMemOwn = false;
                FunctorsJNI.delete_VoidFunctorImpl(this.cPtr);
            }
            this.cPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public abstract void call();

    /**
     * Clearing ownership first makes delete only zero the address without freeing the native
     * object.
     */
    public void swigDirectorDisconnect() {
        this.cMemOwn = false;
        delete();
    }

    /**
     * After this, delete and finalize no longer free the native object, because native code owns
     * it.
     */
    public void swigReleaseOwnership() {
        this.cMemOwn = false;
        FunctorsJNI.VoidFunctorImpl_change_ownership(this, this.cPtr, false);
    }

    public void swigTakeOwnership() {
        this.cMemOwn = true;
        FunctorsJNI.VoidFunctorImpl_change_ownership(this, this.cPtr, true);
    }

    /**
     * The native object must exist before director_connect, which needs its address; weakGlobal
     * true keeps the native side from holding this object strongly.
     */
    public VoidFunctorImpl() {
        this(FunctorsJNI.new_VoidFunctorImpl(), true);
        FunctorsJNI.VoidFunctorImpl_director_connect(this, this.cPtr, this.cMemOwn, true);
    }
}
