/*
 * Wraps a functor as a Runnable so it can be posted; running it calls the functor once, and a null
 * functor makes the run do nothing.
 */
package app.bridge;

import com.renlano.ar.android.sdk.UIExecutor;
import com.renlano.ar.android.sdk.internal.VoidFunctor;

public class FunctorRunnable implements Runnable {
    public final VoidFunctor functor;

    public FunctorRunnable(UIExecutor executor, VoidFunctor functor) {
        this.functor = functor;
    }

    @Override
    public void run() {
        if (this.functor != null) {
            functor.call();
        }
    }
}
