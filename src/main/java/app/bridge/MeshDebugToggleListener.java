/*
 * Handles a click by storing the checked state of the DebugView's mesh button under
 * "debug_mode_show_meshes", then asking the DebugView to reapply its debug options.
 */
package app.bridge;

import android.view.View;

import com.renlano.ar.android.sdk.DebugView;

public class MeshDebugToggleListener implements View.OnClickListener {
    public final DebugView debugView;

    public MeshDebugToggleListener(DebugView debugView) {
        this.debugView = debugView;
    }

    @Override
    public void onClick(View view) {
        debugView.mPreferencesManager.setBoolValue(
                "debug_mode_show_meshes", debugView.mMeshButton.isChecked());
        debugView.updateDebugOptions(debugView.getContext());
    }
}
