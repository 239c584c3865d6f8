/*
 * Adapts a BoolFunctor to BoolFunctorImpl: call(boolean) passes its argument unchanged to the
 * functor given at construction.
 */
package app.support.bridge;

import com.renlano.ar.android.sdk.internal.BoolFunctor;
import com.renlano.ar.android.sdk.internal.BoolFunctorImpl;

public class BoolFunctorWrapper extends BoolFunctorImpl {
    public final BoolFunctor functor;

    @Override
    public void call(boolean z) {
        this.functor.call(z);
    }

    public BoolFunctorWrapper(BoolFunctor boolFunctor) {
        this.functor = boolFunctor;
    }
}
