/*
 * Declares the native entry points for void and boolean functors and their Java-implementable Impl
 * forms: construction, calls, deletion, ownership changes and linking a Java object to its native
 * counterpart. The two static Java methods are the reverse path, letting native code run an Impl's
 * call. Loading the class runs swig_module_init once.
 */
package com.renlano.ar.android.sdk.internal;

public class FunctorsJNI {
  public final static native void VoidFunctor_call(long jarg1, VoidFunctor jarg1_);
  public final static native void delete_VoidFunctor(long jarg1);
  public final static native long new_VoidFunctor__SWIG_0(long jarg1, VoidFunctor jarg2);
  public final static native long new_VoidFunctor__SWIG_1(long jarg1, VoidFunctorImpl jarg2);
  public final static native void VoidFunctorImpl_call(long jarg1, VoidFunctorImpl jarg1_);
  public final static native void delete_VoidFunctorImpl(long jarg1);
  public final static native long new_VoidFunctorImpl();
  public final static native void VoidFunctorImpl_change_ownership(VoidFunctorImpl obj, long cptr, boolean take_or_release);
  public final static native void VoidFunctorImpl_director_connect(VoidFunctorImpl obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void BoolFunctor_call(long jarg1, BoolFunctor jarg1_, boolean jarg2);
  public final static native void delete_BoolFunctor(long jarg1);
  public final static native long new_BoolFunctor__SWIG_0(long jarg1, BoolFunctor jarg2);
  public final static native long new_BoolFunctor__SWIG_1(long jarg1, BoolFunctorImpl jarg2);
  public final static native void BoolFunctorImpl_call(long jarg1, BoolFunctorImpl jarg1_, boolean jarg2);
  public final static native void delete_BoolFunctorImpl(long jarg1);
  public final static native long new_BoolFunctorImpl();
  public final static native void BoolFunctorImpl_change_ownership(BoolFunctorImpl obj, long cptr, boolean take_or_release);
  public final static native void BoolFunctorImpl_director_connect(BoolFunctorImpl obj, long cptr, boolean mem_own, boolean weak_global);

  // Called from native code to dispatch into the Java implementation
  public static void SwigDirector_VoidFunctorImpl_call(VoidFunctorImpl self) {
    // Runs whatever call the object's runtime class defines, so a subclass override is what native
    // code reaches.
    self.call();
  }

  public static void SwigDirector_BoolFunctorImpl_call(BoolFunctorImpl self, boolean boolean1) {
    // Forwards the native boolean argument unchanged.
    self.call(boolean1);
  }

  public final static native void swig_module_init();

  static {
    // Sits in the static initializer, so native module setup happens when the class loads, before
    // any native method here is invoked.
    swig_module_init();
  }
}
