/*
 * On click, shows the Play services error dialog for the fragment's activity, made so that neither
 * a back press nor an outside touch dismisses it.
 */
package app.ui.feedback;

import android.app.Dialog;
import android.content.DialogInterface;

import renlano.services.PlayServicesHelper;

import com.renlano.ar.android.fragments.RenlanoUIFragment;
import com.renlano.ar.android.sdk.BLog;

public class PlayServicesUpdateClickListener implements DialogInterface.OnClickListener {
    public final RenlanoUIFragment fragment;

    public PlayServicesUpdateClickListener(RenlanoUIFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Dialog dialog = PlayServicesHelper.getErrorDialog(fragment.getActivity());
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            // A null dialog is treated as fatal: it is logged and a RuntimeException is thrown
            // from the click handler.
            BLog.tag(RenlanoUIFragment.logTag).e("ERROR on PLAY SERVICES UPDATE DIALOG");
            throw new RuntimeException("ERROR on PLAY SERVICES UPDATE DIALOG");
        }
    }
}
