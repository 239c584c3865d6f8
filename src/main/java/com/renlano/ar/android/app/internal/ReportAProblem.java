/*
 * Only creates an owned native report object on construction and frees it through delete or
 * finalize; no other operations are exposed.
 */
package com.renlano.ar.android.app.internal;

public class ReportAProblem {
  public transient boolean swigCMemOwn;
  public transient long swigCPtr;

  public ReportAProblem() {
    long cPtr = RenlanoAppCoreJNI.new_ReportAProblem();
    swigCMemOwn = true;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RenlanoAppCoreJNI.delete_ReportAProblem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

}
