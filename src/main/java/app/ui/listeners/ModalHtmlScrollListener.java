/*
 * Forwards web view scroll changes to the modal app bar as a vertical delta, so the bar can move
 * with the content.
 */
package app.ui.listeners;

import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;
import com.renlano.ar.android.sdk.ui.WebviewScrollObserver;

public class ModalHtmlScrollListener implements WebviewScrollObserver.OnScrollChangedListener
{
    public final ModalHtmlActivity activity;

    public ModalHtmlScrollListener(ModalHtmlActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScroll(int l, int t, int oldL, int oldT)
    {
        // The delta is positive when scrolling down: t=150 and oldT=100 give 50. The horizontal
        // values l and oldL are ignored.
        int yChange = (t - oldT);
        activity.modalAppBar.scrollContainer(yChange);
    }
}
