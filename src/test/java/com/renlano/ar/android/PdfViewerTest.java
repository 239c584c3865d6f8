/*
 * Follows the PDFs the engine asks to open. A local file goes to PdfViewerActivity, started for a
 * result, and a remote URL goes to ModalHtmlActivity loading a hosted viewer address. Local cases
 * write a small one-page PDF into the app's files directory and trigger the engine's request
 * through ModalHtmlTest.engineOpens. They then check the viewer's title, its share-menu items and,
 * for a missing file, the result handed back to the engine through ModalScreens. Most local tests
 * avoid running the main looper, advancing the clock instead so that the buttons' one-second tap
 * guard is passed.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.ViewGroup;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;
import com.renlano.ar.android.sdk.ui.PdfViewerActivity;
import com.squareup.picasso.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.bridge.StringIds;
import app.bridge.ViewIds;
import app.pdf.PdfViewerFragment;
import standin.engine.ShadowAppSupportJNI;

/** PDFs the engine opens: a local file in the PDF viewer, a remote one in the web page. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {

    /** A one-page PDF. */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n";

    /** The engine opens a local PDF. The viewer is created only: its pages fragment would open the
     *  file with PdfRenderer, which Robolectric lacks. */
    private static PdfViewerActivity openLocalPdf() throws IOException {
        // The file has a fixed name, so both the viewer's title and the provider path are known in
        // advance.
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        File pdf = new File(main.getFilesDir(), "guide.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // The PDF text is plain ASCII, so US_ASCII writes the bytes unchanged.
            out.write(PDF.getBytes(StandardCharsets.US_ASCII));
        }
        ModalHtmlTest.engineOpens(pdf.getPath(), true, true);
        // The engine's request leaves the viewer recorded as started for a result by the main
        // activity.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PdfViewerActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only create() is run, not setup(), so the activity is never started or resumed.
        return Robolectric.buildActivity(PdfViewerActivity.class, started.intent).create().get();
    }

    @Test
    public void localPdfOpensWithItsNameAndOffersOpenAndShare() throws IOException {
        PdfViewerActivity viewer = openLocalPdf();
        // The title is the file name without its .pdf extension.
        assertEquals("guide", viewer.appBar.titleView.getText().toString());

        // Taps without running the main looper, which would start the pages fragment.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ViewGroup items = viewer.appBar.shareMenu.findViewById(ViewIds.menu_background);
        // Child 2 of the share menu is the share item. The shared intent comes back wrapped as
        // EXTRA_INTENT.
        items.getChildAt(2).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        // The file is shared as a FileProvider content URI under files/, not as a file path.
        assertEquals("content://com.renlano.ar.android.blipparsdk.fileprovider/files/guide.pdf",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Child 0 opens the file in another app, using the same content URI as the share.
        items.getChildAt(0).performClick();
        Intent external = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("application/pdf", external.getType());
        assertEquals(share.getParcelableExtra(Intent.EXTRA_STREAM), external.getData());
        // The viewer finishes once it has handed the file on.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void openInAnotherAppWithNoPdfAppSaysSo() throws IOException {
        PdfViewerActivity viewer = openLocalPdf();
        // With activity checking on, starting an intent that nothing resolves throws instead of
        // being recorded, which simulates having no PDF reader.
        shadowOf(viewer.getApplication()).checkActivities(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((ViewGroup) viewer.appBar.shareMenu.findViewById(ViewIds.menu_background)).getChildAt(0).performClick();
        android.app.AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        // The viewer shows the reader-not-found message instead of opening another app.
        assertEquals(viewer.getString(StringIds.blipparsdk_pdf_reader_not_found), shadowOf(message).getMessage().toString());
        // its OK, as the dialog's button handler calls it (running the queue would start the pages)
        Message ok = ReflectionHelpers.getField(ReflectionHelpers.getField(message, "mAlert"), "mButtonPositiveMessage");
        ((DialogInterface.OnClickListener) ok.obj).onClick(message, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void missingPdfOpensAnEmptyViewerThatDoneCloses() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        // This file is never created, so the viewer opens a document that does not exist.
        ModalHtmlTest.engineOpens(new File(main.getFilesDir(), "missing.pdf").getPath(), true, true);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Full setup through ModalScreens.open, so the pages fragment is started here.
        PdfViewerActivity viewer = ModalScreens.open(main, PdfViewerActivity.class, started);
        assertEquals("missing", viewer.appBar.titleView.getText().toString());

        // Pages would be asked of the document's request handler through the viewer's Picasso.
        PdfViewerFragment pages = (PdfViewerFragment) viewer.getSupportFragmentManager().findFragmentById(ViewIds.container);
        assertTrue(pages.renderer.canHandleRequest(new Request.Builder(Uri.parse("pdf://0")).build()));
        // The missing file yields no pages at all.
        assertEquals(0, pages.recyclerView.getAdapter().getItemCount());

        // The close button is tapped after the one-second guard, then the viewer's result is
        // handed back to the main activity.
        ModalScreens.tap(viewer.findViewById(ViewIds.close_button));
        ModalScreens.returnResult(main, started, viewer);
        // The engine receives ok as the modal's result.
        assertEquals("ok", ShadowAppSupportJNI.modalResult);
    }

    @Test
    public void remotePdfOpensInTheWebPage() {
        RenlanoMainActivity main = ArSession.startBehindLicenceCheck();
        ModalHtmlTest.engineOpens("http://localhost:8080/guide.pdf", true, false);
        ModalHtmlActivity page = ModalScreens.open(main, ModalHtmlActivity.class, shadowOf(main).getNextStartedActivityForResult());
        // The remote address is put unencoded into the url parameter of a hosted viewer page and
        // loaded in the web view.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=http://localhost:8080/guide.pdf",
                shadowOf(page.mWebview).getLastLoadedUrl());
    }
}
