/*
 * Shows a PDF as a vertically scrolling list of rendered pages and reports scrolling to its host,
 * which must implement PdfScrollCallback. onCreate sizes the renderer to the screen width and
 * opens the file named by the "pdf_url" argument. onViewCreated builds a Picasso instance carrying
 * the renderer as a request handler, then wires up the adapter and scroll listener. Teardown
 * mirrors setup: the loader is shut down with the view, the PDF is closed with the fragment, and
 * the callback is dropped on detach.
 */
package app.pdf;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bridge.LayoutIds;
import app.bridge.ViewIds;

import com.renlano.ar.android.sdk.BLog;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfViewerFragment extends Fragment {
    public RecyclerView recyclerView;
    public PdfDocumentRequestHandler renderer;
    public String pdfUrl;
    private Picasso picasso;

    public PdfScrollCallback callback;

    /**
     * Used by PdfScrollListener to reach the current callback; it returns null once the fragment
     * has been detached.
     */
    public static PdfScrollCallback getCallback(PdfViewerFragment owner) {
        return owner.callback;
    }

    public interface PdfScrollCallback {
        void onScrolledBy(int dy);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive scroll updates.
        if (context instanceof PdfScrollCallback) {
            callback = (PdfScrollCallback) context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement OnPdfScrolled");
        }
    }

    @RequiresApi(api = 21)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Passing the screen width makes every page bitmap as wide as the display; each page's
        // height then follows from its aspect ratio.
        renderer = new PdfDocumentRequestHandler(displayMetrics.widthPixels,displayMetrics.heightPixels);

        if (getArguments() != null) {
            pdfUrl = getArguments().getString("pdf_url");
        }

        // A failed open is only logged, so the fragment still appears; the adapter then reports
        // zero pages, because the renderer is either unset or has no pages.
        try {
            renderer.open(getActivity(), pdfUrl);
        } catch (IOException e) {
            BLog.e(e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.blipparsdk_fragment_pdfrenderer, container, false);
    }

    @Override
    public void onDestroyView() {
        // The loader belongs to the view, so it is shut down here and rebuilt in onViewCreated if
        // the view is created again.
        if (picasso != null) {
            picasso.shutdown();
            picasso = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            // Pairs with the open in onCreate; close skips the renderer or descriptor if either
            // was never created.
            renderer.close();
        } catch(IOException e) {
            BLog.e(e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = getContext();

        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Picasso receives the application context, so the loader keeps no reference to the
        // activity.
        context = context.getApplicationContext();

        PdfDocumentRequestHandler requestHandler = renderer;
        if (requestHandler == null) {
            throw new IllegalArgumentException("RequestHandler must not be null.");
        }
        List<RequestHandler> requestHandlers = new ArrayList<>();

        if (requestHandlers.contains(requestHandler)) {
            throw new IllegalStateException("RequestHandler already registered.");
        }
        requestHandlers.add(requestHandler);

        // Builds a dedicated image loader whose extra request handler renders the PDF pages. The
        // builder supplies the default downloader, executor, stats and dispatcher.
        LruCache cache = new LruCache(context);
        Picasso.RequestTransformer dispatcher = Picasso.RequestTransformer.IDENTITY;
        Picasso.Builder builder = new Picasso.Builder(context).memoryCache(cache).requestTransformer(dispatcher);
        for (RequestHandler handler : requestHandlers) {
            builder.addRequestHandler(handler);
        }
        picasso = builder.build();

        recyclerView = view.findViewById(ViewIds.pdfrecyclerview);

        PdfPagesAdapter adapter = new PdfPagesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter and the loader share this renderer, so page counts, aspect ratios and
        // bitmaps all come from one open document.
        adapter.renderer = renderer;
        adapter.picasso = picasso;

        recyclerView.setAdapter(adapter);
        // Each scroll event passes its vertical delta to the host through getCallback.
        recyclerView.addOnScrollListener(new PdfScrollListener(this));
    }
}
