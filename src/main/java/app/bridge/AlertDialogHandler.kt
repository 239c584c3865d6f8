/*
 * Both alert kinds are built by one private routine and differ only in whether the back key can
 * cancel the dialog; each dialog is built with the context held at construction.
 */
package app.bridge

import android.app.AlertDialog
import android.content.Context
import com.renlano.ar.android.R
import com.renlano.ar.android.sdk.AlertHandler

/**
 * Shows alerts as Android alert dialogs; fatal alerts cannot be cancelled.
 */
internal class AlertDialogHandler(private var context: Context) : AlertHandler {

    private fun showDialog(title: String, body: String, cancelable: Boolean) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(body)
        builder.setCancelable(cancelable)
        // A null listener means the single button only closes the dialog.
        builder.setPositiveButton(R.string.blipparsdk_tap_to_dismiss, null)
        builder.show()
    }

    override fun showErrorAlert(title: String, body: String) {
        showDialog(title, body, true)
    }

    override fun showFatalErrorAlert(title: String, body: String) {
        showDialog(title, body, false)
    }
}
