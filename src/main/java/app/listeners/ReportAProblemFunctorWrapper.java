/*
 * Adapts a ReportAProblemFunctor to the ReportAProblemFunctorImpl base type by forwarding each
 * call, with its AppRequestResult unchanged, to the wrapped functor.
 */
package app.listeners;

import com.renlano.ar.android.app.internal.AppRequestResult;
import com.renlano.ar.android.app.internal.ReportAProblemFunctor;
import com.renlano.ar.android.app.internal.ReportAProblemFunctorImpl;

public class ReportAProblemFunctorWrapper extends ReportAProblemFunctorImpl {

  public final ReportAProblemFunctor functor;

  public ReportAProblemFunctorWrapper(ReportAProblemFunctor functor) {
    this.functor = functor;
  }

  @Override
  public void call(AppRequestResult result) {
    functor.call(result);
  }
}
