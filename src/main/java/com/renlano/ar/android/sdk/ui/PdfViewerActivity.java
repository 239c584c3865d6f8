/*
 * Screen hosting PdfViewerFragment for a PDF URL passed in the intent, under a ModalAppBar titled
 * with the file name taken from that URL. The share menu can offer opening in an external app and
 * sharing. The fragment reports scrolling through onScrolledBy, which slides the bar through
 * scrollContainer. It reads the same extra keys as ModalHtmlActivity plus its own
 * showOpenInExternal key, and listens for the same hide-modal-views broadcast between onCreate and
 * onDestroy.
 */
package com.renlano.ar.android.sdk.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import app.bridge.DrawableIds;
import app.bridge.ViewIds;
import app.bridge.LayoutIds;
import app.bridge.StringIds;
import app.pdf.PdfViewerFragment;
import app.ui.listeners.PdfViewerCloseReceiver;
import app.ui.listeners.PdfViewerDoneListener;
import app.ui.listeners.PdfViewerSendListener;
import app.ui.listeners.PdfViewerShareListener;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeActivity;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;

public class PdfViewerActivity extends CompositeActivity implements PdfViewerFragment.PdfScrollCallback {

    public final String logTag = PdfViewerActivity.class.getSimpleName();

    public String pdfUrl = "";
    public boolean showOpenInExternal = true;
    public boolean showShare = true;
    public ModalAppBar appBar;

    public final BroadcastReceiver hideViewReceiver = new PdfViewerCloseReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(LayoutIds.blipparsdk_activity_pdfviewer);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Runs fullscreen, while ModalHtmlActivity clears the same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle args = getIntent().getExtras();
        int titleColor = args.getInt(ModalHtmlActivity.TITLE_COLOUR_INTENT, 0xff000000);
        int textColour = args.getInt(ModalHtmlActivity.TEXT_COLOUR_INTENT, 0xffffffff);
        // This key is a literal here and not one of ModalHtmlActivity's constants.
        showOpenInExternal = args.getBoolean("showOpenInExternal", true);
        showShare = args.getBoolean(ModalHtmlActivity.SHOW_SHARE_INTENT, true);

        // The URL extra must be present, since its length is taken below without a null check.
        String url = args.getString(ModalHtmlActivity.URL_INTENT);
        pdfUrl = url;

        // The title is the file name of the url without its extension
        String displayTitle = pdfUrl;
        int startIndex = 0;
        int endIndex = displayTitle.length();
        int lastSlash = displayTitle.lastIndexOf('/');
        if (lastSlash != -1) {
            startIndex = (lastSlash != displayTitle.length() - 1) ? lastSlash + 1 : lastSlash;
        }
        int lastDot = displayTitle.lastIndexOf('.');
        if (lastDot >= startIndex) {
            endIndex = lastDot;
        }
        displayTitle = displayTitle.substring(startIndex, endIndex);

        BLog.tag(logTag).w("onCreate(): pdf url: " + pdfUrl);
        String pdfUrl = this.pdfUrl;

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(ViewIds.container);
        // After recreation the container may already hold the fragment, so a new one is created
        // only when it does not, which avoids stacking duplicates.
        if (!(fragment instanceof PdfViewerFragment)) {
            fragment = new PdfViewerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("pdf_url", pdfUrl);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.container, fragment).commit();
        }

        appBar = (ModalAppBar) findViewById(ViewIds.modal_appbar);
        appBar.setBackgroundColor(titleColor);
        appBar.setTextColour(textColour);
        appBar.setTitle(displayTitle);

        // The same share menu as the web screen, with an external-app entry instead of copy and
        // open in browser.
        if (showOpenInExternal) {
            View openInBrowserOption = appBar.addShareMenuItem(DrawableIds.blipparsdk_modal_menu_open, getResources().getString(StringIds.blipparsdk_pdf_open_in_ext_app_option_text));
            openInBrowserOption.setOnClickListener(new PdfViewerSendListener(this));
        }
        if (showShare) {
            View shareMenuOption = appBar.addShareMenuItem(DrawableIds.blipparsdk_modal_menu_share, getResources().getString(StringIds.blipparsdk_share_option_text));
            shareMenuOption.setOnClickListener(new PdfViewerShareListener(this));
        }

        View doneButton = findViewById(ViewIds.close_button);
        doneButton.setOnClickListener(new PdfViewerDoneListener(this));

        // With neither entry enabled, the share button is hidden.
        if (!showOpenInExternal && !showShare) {
            View shareButton = appBar.getShareButton();
            shareButton.setVisibility(View.GONE);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renlano.ar.android.HIDE_MODAL_VIEWS");
        LocalBroadcastManager.getInstance(this).registerReceiver(hideViewReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideViewReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with RESULT_OK instead of the default back handling; other keys
        // keep normal behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onScrolledBy(int diff) {
        // The fragment's scroll delta goes to the bar as pixels.
        appBar.scrollContainer(diff);
    }

    @Override
    public void onLoadPlugins() {
        addPlugin(new LifecycleLoggerPlugin(this));
    }

}
