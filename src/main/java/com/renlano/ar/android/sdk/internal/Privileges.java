/*
 * Wraps a native privilege set through PrivilegesManagerJNI. It queries debugging, QA,
 * server-change and sideload rights, and sets the basic-debugging and sideload-JS flags. Each call
 * reads or writes native state directly. Delete or finalization frees the native set only when
 * this wrapper owns it.
 */
package com.renlano.ar.android.sdk.internal;

import app.support.bridge.ScriptType;

public class Privileges {
  public transient long cPtr;
  public transient boolean cMemOwn;

  public Privileges(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        PrivilegesManagerJNI.delete_Privileges(cPtr);
      }
      cPtr = 0;
    }
  }

  @Override
   public void finalize() {
    delete();
  }

  public void setBasicDebugging(boolean flag) {PrivilegesManagerJNI.Privileges_setBasicDebugging(cPtr, this, flag);}

  public boolean hasAnyPrivilege() {return PrivilegesManagerJNI.Privileges_hasAnyPrivilege(cPtr, this);}

  public boolean hasBasicDebuggingPrivilege() {return PrivilegesManagerJNI.Privileges_hasBasicDebuggingPrivilege(cPtr, this);}

  public boolean hasQAFeaturesPrivilege() {return PrivilegesManagerJNI.Privileges_hasQAFeaturesPrivilege(cPtr, this);}

  public boolean canChangeServers() {return PrivilegesManagerJNI.Privileges_canChangeServers(cPtr, this);}

  /**
   * Passes the ScriptType's integer value to native code, so a null type throws
   * NullPointerException.
   */
  public boolean canSideload(ScriptType type) {return PrivilegesManagerJNI.Privileges_canSideload(cPtr, this, type.value);}

  public void setSideLoadJS(boolean flag) {PrivilegesManagerJNI.Privileges_setSideLoadJS(cPtr, this, flag);}

}
