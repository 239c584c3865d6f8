/*
 * Keeps the one dialog the onboarding screen shows and its kind, so listeners can check which
 * dialog is up and close it.
 */
package app.onboarding.permission;

import android.app.Dialog;

public class DialogHolder {
    enum DialogType {
        NONE, CAMERA, LOCATION, SERVICES, SERVICES_LIB
    }

    public Dialog dialog;
    public DialogType dialogType;

    public boolean isDialogType(DialogType type) {
        return this.dialogType == type;
    }

    /**
     * Works with no dialog shown; afterwards the holder is empty with type NONE.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        dialogType = DialogType.NONE;
    }
}
