/*
 * Binds a fixed position to a click listener so one Callback can serve many views; each click
 * reports the stored index together with the clicked view.
 */
package app.ui.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final Callback listener;
    public final int index;

    public IndexedClickListener(Callback listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(index, v);
    }

    public interface Callback {
        void onItemClick(int index, View v);
    }
}
