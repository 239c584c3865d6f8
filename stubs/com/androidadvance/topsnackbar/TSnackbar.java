// Stand-in for com.androidadvance.topsnackbar.TSnackbar (not served): hands each call on to the
// support library's android.support.design.widget.Snackbar.
package com.androidadvance.topsnackbar;

import android.support.design.widget.Snackbar;
import android.view.View;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;

    private final Snackbar snackbar;

    private TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        // Delegates to the support Snackbar, which shows at the bottom, where TSnackbar shows at
        // the top.
        return new TSnackbar(Snackbar.make(view, text, duration));
    }

    public View getView() {
        return snackbar.getView();
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
