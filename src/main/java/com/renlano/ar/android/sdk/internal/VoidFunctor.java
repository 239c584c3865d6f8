/*
 * Wraps a native no-argument, no-result callable, which call runs through its native address. The
 * VoidFunctorImpl constructor makes a new native functor around the implementation, owned by this
 * wrapper.
 */
package com.renlano.ar.android.sdk.internal;

import app.support.bridge.VoidFunctorWrapper;

public class VoidFunctor {
    public transient boolean cMemOwn;
    public transient long cPtr;
    public VoidFunctorImpl impl;
    public VoidFunctor wrapper;

    public VoidFunctor(long cPtr, boolean cMemoryOwn) {
        this.cMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public void call() {
        FunctorsJNI.VoidFunctor_call(this.cPtr, this);
    }

    public synchronized void delete() {
        if (this.cPtr != 0) {
            if (this.cMemOwn) {
                this.cMemOwn = false;
                FunctorsJNI.delete_VoidFunctor(this.cPtr);
            }
            this.cPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Builds a VoidFunctorWrapper around this object and a second VoidFunctor owning the native
     * functor; this object itself keeps a zero address.
     */
    public VoidFunctor() {
        this.impl = new VoidFunctorWrapper(this);
        this.wrapper = new VoidFunctor(this.impl);
    }

    public VoidFunctor(VoidFunctorImpl impl) {
        long newPtr = FunctorsJNI.new_VoidFunctor__SWIG_1(VoidFunctorImpl.getCPtr(impl), impl);
        this.cMemOwn = true;
        this.cPtr = newPtr;
    }
}
