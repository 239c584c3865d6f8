/*
 * Adapts a ValidationFunctor to ValidationFunctorImpl: call passes both the result and the
 * rejection reason unchanged to the functor given at construction.
 */
package app.support.bridge;

import com.renlano.ar.android.sdk.internal.ValidationFunctor;
import com.renlano.ar.android.sdk.internal.ValidationFunctorImpl;
import com.renlano.ar.android.sdk.internal.ValidationRejectionReason;
import com.renlano.ar.android.sdk.internal.ValidationResult;

public class ValidationFunctorWrapper extends ValidationFunctorImpl {
    public final ValidationFunctor functor;

    @Override
    public void call(ValidationResult validationResult, ValidationRejectionReason validationRejectionReason) {
        this.functor.call(validationResult, validationRejectionReason);
    }

    /**
     * The functor is stored as given, so a null one shows up only when call runs, as a
     * NullPointerException.
     */
    public ValidationFunctorWrapper(ValidationFunctor validationFunctor) {
        this.functor = validationFunctor;
    }
}
