/*
 * Adapts a VoidFunctor to VoidFunctorImpl; call() goes to the functor given at construction and
 * throws NullPointerException if that functor is null.
 */
package app.support.bridge;

import com.renlano.ar.android.sdk.internal.VoidFunctor;
import com.renlano.ar.android.sdk.internal.VoidFunctorImpl;

public class VoidFunctorWrapper extends VoidFunctorImpl {
    public final VoidFunctor functor;

    @Override
    public void call() {
        this.functor.call();
    }

    public VoidFunctorWrapper(VoidFunctor voidFunctor) {
        this.functor = voidFunctor;
    }
}
