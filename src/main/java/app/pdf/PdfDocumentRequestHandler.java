package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.annotation.RequiresApi;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.IOException;

public class PdfDocumentRequestHandler extends RequestHandler {

    public PdfRenderer pdfRenderer;
    public ParcelFileDescriptor fileDescriptor;

    public int pageWidth;
    public float[] pageAspectRatios;

    public PdfDocumentRequestHandler(int viewWidth, int viewHeight) {
        // Falls back to 600 px wide when the reported width is zero or negative; the height
        // argument is not kept.
        pageWidth = viewWidth > 0 ? viewWidth : 600;
    }

    @RequiresApi(api = 21)
    public void open(Context context, String filePath) throws IOException {
        if (filePath == null) {
            throw new IOException("File cannot be opened. Does it exist?");
        }

        fileDescriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);

        if (fileDescriptor == null) {
            throw new IOException("File cannot be opened. Does it exist?");
        }

        pdfRenderer = new PdfRenderer(fileDescriptor);

        if (pdfRenderer.getPageCount() == 0)
            throw new IOException("Pdf file has no pages! error");

        pageAspectRatios = new float[pdfRenderer.getPageCount()];

        // Opens and closes each page in turn, so no two pages are open at once.
        for (int i=0; i<pageAspectRatios.length; i++)
        {
            PdfRenderer.Page page = pdfRenderer.openPage(i);
            // Example: a 612x792 page stores 792 / 612 ≈ 1.294.
            pageAspectRatios[i] = (float) page.getHeight() / page.getWidth();
            page.close();
        }
    }

    public synchronized void close() throws IOException {
        if (pdfRenderer != null) pdfRenderer.close();
        if (fileDescriptor != null) fileDescriptor.close();
    }

    @RequiresApi(api = 21)
    public synchronized void renderPage(int index, Bitmap pageBitmap) {
        final PdfRenderer.Page page = pdfRenderer.openPage(index);

        page.render(pageBitmap,null,null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        page.close();
    }

    public float getPageAspectRatio(int pageIndex){
        return pageAspectRatios[pageIndex];
    }

    @Override
    public boolean canHandleRequest(Request request) {
        return "pdf".equals(request.uri.getScheme());
    }
    @RequiresApi(21)
    @Override
    public RequestHandler.Result load(Request request, int i) {
        int pageIndex = Integer.valueOf(request.uri.getHost());

        // Height is the width times the cached ratio. With width 1080 and ratio 1.294, the bitmap
        // is 1080x1397 after truncation.
        Bitmap bitmap = Bitmap.createBitmap(pageWidth, (int) (pageWidth * pageAspectRatios[pageIndex]), Bitmap.Config.ARGB_8888);
        renderPage(pageIndex, bitmap);

        return new RequestHandler.Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
