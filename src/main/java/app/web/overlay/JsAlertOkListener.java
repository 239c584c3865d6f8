/*
 * Confirms the pending JavaScript alert result when the dialog's button is clicked, which releases
 * the page script waiting on the alert.
 */
package app.web.overlay;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsAlertOkListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsAlertOkListener(OverlayWebChromeClient client, JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
