/*
 * Forwards the vertical scroll distance of the PDF page list to the fragment's PdfScrollCallback,
 * which is the host context captured in onAttach.
 */
package app.pdf;

import android.support.v7.widget.RecyclerView;

public class PdfScrollListener extends RecyclerView.OnScrollListener {
    public final PdfViewerFragment owner;

    public PdfScrollListener(PdfViewerFragment parent) {
        owner = parent;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        PdfViewerFragment.getCallback(owner).onScrolledBy(dy);
    }
}
