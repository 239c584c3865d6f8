/*
 * A preference row that shows a round flag for a country code. Each bind stores the image view and
 * calls updateFlag. updateFlag takes the code from the native app core's detection region, or uses
 * the literal "fallback" when PreferencesManager reports isInACode. It then looks up a drawable
 * named "flag_" plus that code in the app package. When one is found, the bitmap is wrapped in a
 * CircleBitmapDrawable and shown.
 */
package com.renlano.ar.android.app.ui.settings.preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.image.CircleBitmapDrawable;

import com.renlano.ar.android.RenlanoApplication;
import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.sdk.utilities.PreferencesManager;

public class FlagSelectionPreference extends Preference {

    public ImageView flagView;

    public FlagSelectionPreference(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        setLayoutResource(R.layout.preference_flag_selection);
    }

    public FlagSelectionPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        setLayoutResource(R.layout.preference_flag_selection);
    }

    public FlagSelectionPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.preference_flag_selection);
    }

    public void updateFlag() {

        // Before the first bind there is no image view, so there is nothing to update yet.
        if (flagView == null) {
            return;
        }

        String countryIso;
        PreferencesManager preferencesManager = new PreferencesManager(getContext());
        if (!preferencesManager.isInACode()) {
            // This can yield null, in which case the check below leaves the image unchanged.
            countryIso = AppFactory.getNativeAppCore().getDetectionRegion();

        } else {
            countryIso = "fallback";
        }


        if (countryIso != null && flagView != null) {
            Context context = RenlanoApplication.instance.getApplicationContext();
            // The drawable is found by name at runtime: for example, the code "fr" looks up the
            // drawable flag_fr. getIdentifier returns 0 when no such resource exists.
            int flagId = context.getResources().getIdentifier("flag_" + countryIso, "drawable", context.getPackageName());
            Drawable flag = null;
            if (flagId != 0) {
                Bitmap flagBitmap = BitmapFactory.decodeResource(RenlanoApplication.instance.getApplicationContext().getResources(), flagId);
                flag = new CircleBitmapDrawable(flagBitmap);
            }

            // flag stays null when no resource matched, so the image already shown is kept rather
            // than cleared.
            if (flag != null) {
                flagView.setImageDrawable(flag);
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        flagView = (ImageView) holder.findViewById(R.id.iv_flag);
        updateFlag();
    }
}
