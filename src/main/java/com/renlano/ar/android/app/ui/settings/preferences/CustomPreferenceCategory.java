/*
 * A preference category whose header title is shown in capitals and the accent colour. The
 * constructors only pass through to PreferenceCategory; the bind step applies the styling.
 */
package com.renlano.ar.android.app.ui.settings.preferences;

import android.content.Context;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renlano.ar.android.R;

public class CustomPreferenceCategory extends PreferenceCategory {

    public CustomPreferenceCategory(Context context) {
        this(context, null);
    }

    public CustomPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        // setAllCaps changes only how the title is displayed; the title string itself is
        // unchanged.
        title.setAllCaps(true);
        // Applied on every bind, so a recycled header view always gets the accent colour.
        title.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
    }
}
