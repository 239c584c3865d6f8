// Stand-in for the native functors behind FunctorsJNI: a functor built from an implementation
// calls that implementation when it is called.
package standin.engine;

import com.renlano.ar.android.sdk.internal.BoolFunctor;
import com.renlano.ar.android.sdk.internal.BoolFunctorImpl;
import com.renlano.ar.android.sdk.internal.VoidFunctor;
import com.renlano.ar.android.sdk.internal.VoidFunctorImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.renlano.ar.android.sdk.internal.FunctorsJNI")
public class ShadowFunctorsJNI {
    @Implementation
    public static long new_VoidFunctorImpl() {
        return NativeObjects.create();
    }

    @Implementation
    public static void VoidFunctorImpl_director_connect(VoidFunctorImpl obj, long cptr, boolean memOwn, boolean weakGlobal) {
        // memOwn and weakGlobal are ignored here. SWIG's generated director_connect uses
        // weakGlobal to choose whether the native side holds obj through a weak global reference.
        // This stub instead hands obj to NativeObjects as it is, with either value.
        NativeObjects.connect(cptr, obj);
    }

    @Implementation
    public static long new_VoidFunctor__SWIG_0(long functor, VoidFunctor functor_) {
        return NativeObjects.create(NativeObjects.get(functor));
    }

    @Implementation
    public static long new_VoidFunctor__SWIG_1(long impl, VoidFunctorImpl impl_) {
        return NativeObjects.create(impl_);
    }

    @Implementation
    public static void VoidFunctor_call(long functor, VoidFunctor functor_) {
        Object impl = NativeObjects.get(functor);
        if (impl instanceof VoidFunctorImpl) ((VoidFunctorImpl) impl).call();
    }

    @Implementation
    public static long new_BoolFunctorImpl() {
        return NativeObjects.create();
    }

    @Implementation
    public static void BoolFunctorImpl_director_connect(BoolFunctorImpl obj, long cptr, boolean memOwn, boolean weakGlobal) {
        NativeObjects.connect(cptr, obj);
    }

    @Implementation
    public static long new_BoolFunctor__SWIG_0(long functor, BoolFunctor functor_) {
        return NativeObjects.create(NativeObjects.get(functor));
    }

    @Implementation
    public static long new_BoolFunctor__SWIG_1(long impl, BoolFunctorImpl impl_) {
        return NativeObjects.create(impl_);
    }

    @Implementation
    public static void BoolFunctor_call(long functor, BoolFunctor functor_, boolean value) {
        Object impl = NativeObjects.get(functor);
        if (impl instanceof BoolFunctorImpl) ((BoolFunctorImpl) impl).call(value);
    }

    @Implementation
    public static void delete_VoidFunctor(long functor) {
        NativeObjects.delete(functor);
    }

    @Implementation
    public static void delete_BoolFunctor(long functor) {
        NativeObjects.delete(functor);
    }
}
