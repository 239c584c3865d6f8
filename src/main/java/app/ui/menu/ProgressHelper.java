/*
 * Shows at most one non-cancelable ProgressDialog at a time, built on the public activity field,
 * which callers must set before calling show.
 */
package app.ui.menu;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressHelper {

    public ProgressDialog progressDialog;
    public Activity activity;

    public void show(String message) {
        // Closes any earlier dialog first so repeated show calls never stack dialogs.
        dismiss();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void detach() {
        dismiss();
        // Dropping the activity after dismissing means show must not run again until a new
        // activity is assigned.
        activity = null;
    }

    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
