/*
 * A top-bar view that inflates its own layout: a lens selector button plus flash and camera
 * toggles. Each of the three views gets its own click listener object, which holds this view.
 * Those listeners reach back through the static accessors to get the registered LensTopBarListener
 * and the toggle views, so setLensTopBarListener must be called before clicks can report anywhere.
 * Callers drive the look through the setters. setLens shows the lens name with an alpha or beta
 * badge, or a generic change-lens text when the lens is null.
 */
package com.renlano.ar.android.app.ui.lens;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.menu.lens.CameraToggleListener;
import app.ui.menu.lens.FlashClickListener;
import app.ui.menu.lens.LensSelectorClickListener;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.LensBlipp;

import java.util.Locale;

public class LensTopBarView extends RelativeLayout {

    /**
     * Set through setLensTopBarListener and null until then.
     */
    public LensTopBarListener listener;

    public Button selectorButton;
    public ImageView flashToggle;
    public ImageView cameraToggle;

    public LensTopBarView(Context context) {
        super(context);
        // Every constructor calls initViews, so the child views and their listeners exist whether
        // the view is built in code or inflated from XML.
        initViews(context);
    }

    public LensTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LensTopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // Accessors used by the click listeners
    public static LensTopBarListener getListener(LensTopBarView view) {
        return view.listener;
    }

    public static ImageView getFlashToggle(LensTopBarView view) {
        return view.flashToggle;
    }

    public static ImageView getCameraToggle(LensTopBarView view) {
        return view.cameraToggle;
    }

    public void hideLensSelector() {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the toggles.
        // setLens makes the button visible again.
        this.selectorButton.setVisibility(INVISIBLE);
    }

    public void setCameraToggleSelected(boolean isSelected) {
        this.cameraToggle.setSelected(isSelected);
    }

    public void setCameraToggleVisibility(boolean isVisible) {
        // GONE takes the toggle out of the layout, so neighbouring views can use its space.
        cameraToggle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setFlashSelected(boolean isSelected) {
        this.flashToggle.setSelected(isSelected);
    }

    public void setFlashToggleVisibility(boolean isVisible) {
        this.flashToggle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setLens(@Nullable LensBlipp lensBlipp) {
        if (lensBlipp != null) {
            this.selectorButton.setText(lensBlipp.getName());
            // The badge is only updated for a non-null lens. With null, any badge from an earlier
            // lens stays on the button.
            setVersionType(lensBlipp);
        } else {
            Resources resources = getResources();
            selectorButton.setText(resources.getString(R.string.LENS_SELECTOR_CHANGE_LENS));
        }

        // Runs in both branches, so setting a lens always undoes an earlier hideLensSelector.
        selectorButton.setVisibility(View.VISIBLE);
    }

    private void setVersionType(@NonNull LensBlipp lens) {

        int versionTypeDrawableRes;
        // Lowercasing with Locale.US keeps the match independent of the device locale, so "Alpha"
        // or "BETA" still match.
        String versionType = lens.getVersionType().toLowerCase(Locale.US);

        if ("alpha".equals(versionType)) {
            versionTypeDrawableRes = R.drawable.ic_lens_alpha;
        } else if ("beta".equals(versionType)) {
            versionTypeDrawableRes = R.drawable.ic_lens_beta;
        } else {
            // Zero means no drawable, so any other version type clears the right-hand badge.
            versionTypeDrawableRes = 0;
        }

        // The badge goes in the right slot; the left, top and bottom slots are left empty.
        selectorButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, versionTypeDrawableRes, 0);
        int drawablePadding = getResources().getDimensionPixelSize(R.dimen.os_top_lens_bar_element_button_image_padding);
        selectorButton.setCompoundDrawablePadding(drawablePadding);
    }

    public void setLensTopBarListener(LensTopBarListener listener) {
        this.listener = listener;
    }

    public final void initViews(Context context) {
        // Inflates with this view as the parent, so the layout's children are attached directly
        // under this RelativeLayout.
        inflate(context, R.layout.view_lens_top_bar, this);

        selectorButton = findViewById(R.id.bt_home_lens_selector);
        selectorButton.setOnClickListener(new LensSelectorClickListener(this));

        flashToggle = findViewById(R.id.iv_home_toggle_flash);
        flashToggle.setOnClickListener(new FlashClickListener(this));

        cameraToggle = findViewById(R.id.iv_home_toggle_camera);
        cameraToggle.setOnClickListener(new CameraToggleListener(this));
    }

    public interface LensTopBarListener {
        void onCameraToggleClicked(boolean isCameraFront);

        void onLensSelectorClicked();

        void onFlashClicked(boolean isFlashOn);
    }

}
