/*
 * A preference with an image on the right. The constructor sets the layout, and each bind finds
 * the image view and shows imageResId if it is positive.
 */
package com.renlano.ar.android.app.ui.settings.preferences;

import android.content.Context;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renlano.ar.android.R;

public class ImageRightPreference extends Preference {

    public int imageResId;
    public ImageView imageView;

    public ImageRightPreference(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        setLayoutResource(R.layout.preference_image_right);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        imageView = (ImageView) holder.findViewById(R.id.iv_image);
        // imageResId starts at 0, so no image is set until a caller assigns it. A new value only
        // shows on the next bind.
        if (imageResId > 0) {
            imageView.setImageResource(imageResId);
        }
    }
}
