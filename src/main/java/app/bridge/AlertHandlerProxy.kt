/*
 * Forwards native error callbacks to the AlertHandler stored in delegate; delegate must be set
 * before any alert arrives, because a null delegate makes both calls throw.
 */
package app.bridge

import com.renlano.ar.android.sdk.AlertHandler
import com.renlano.ar.android.sdk.internal.JNIAlertHandler

// Proxies errors reported natively to registered AlertHandler
internal class AlertHandlerProxy : JNIAlertHandler() {
    var delegate: AlertHandler? = null

    override fun showErrorAlert(title: String, body: String) {
        delegate!!.showErrorAlert(title, body)
    }

    override fun showFatalErrorAlert(title: String, body: String) {
        delegate!!.showFatalErrorAlert(title, body)
    }
}
