package app.pdf;

import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.LayoutIds;
import app.bridge.ViewIds;
import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.pdfrenderer.PdfPageFrame;
import com.renlano.ar.android.sdk.pdfrenderer.PdfPageImage;
import com.squareup.picasso.Picasso;

public class PdfPagesAdapter extends RecyclerView.Adapter {
    public Picasso picasso;
    public PdfDocumentRequestHandler renderer;

    @RequiresApi(api = 21)
    @Override
    public int getItemCount() {
        // A document that failed to open has no pages.
        return renderer.pdfRenderer == null ? 0 : renderer.pdfRenderer.getPageCount();
    }

    @RequiresApi(api = 21)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdfPageViewHolder v = ((PdfPageViewHolder) holder);

        // Applies the ratio before loading, so the row already has its page's proportions while
        // the bitmap is still being rendered.
        v.image.setAspectRatio(renderer.getPageAspectRatio(position));
        v.frame.setAspectRatio(renderer.getPageAspectRatio(position));

        picasso.load(
                ObjectHelper.newBuilder("pdf://")
                        .append(String.valueOf(position))
                        .toString())
                .into(v.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.blipparsdk_list_item_pdfpage, parent, false);
        return new PdfPageViewHolder(view);
    }

    public static class PdfPageViewHolder extends RecyclerView.ViewHolder {

        public PdfPageImage image;
        public PdfPageFrame frame;
        /**
         * Looks up the page image and frame once per inflated row, so binding does not repeat the
         * view searches.
         */
        public PdfPageViewHolder(View view) {
            super(view);

            this.image = view.findViewById(ViewIds.pdfpage_img);
            this.frame = view.findViewById(ViewIds.pdfpage_frame);
        }
    }
}
