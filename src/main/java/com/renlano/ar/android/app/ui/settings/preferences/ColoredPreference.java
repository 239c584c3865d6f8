/*
 * A preference that can recolour its title and summary text with colour resources given in XML.
 * Every constructor calls readAttributes, which stores the two resource ids. Each bind finds the
 * standard title and summary views and applies any colour whose id is positive. The title's
 * original colours are captured once, on the first bind, into titleColors.
 */
package com.renlano.ar.android.app.ui.settings.preferences;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.v4.content.res.TypedArrayUtils;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.TextView;

import app.common.ar.android.Styleables;

public class ColoredPreference extends Preference {

    @ColorRes
    public int titleColorRes;

    @ColorRes
    public int summaryColorRes;

    public TextView titleView;
    public TextView summaryView;
    public ColorStateList titleColors;

    public ColoredPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ColoredPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        readAttributes(context, attrs);
    }

    public ColoredPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context,
                                AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                Styleables.ColoredPreference);
        // A missing attribute gives -1, which the positive check in onBindViewHolder treats as no
        // colour. The indices refer to the Styleables.ColoredPreference array.
        titleColorRes = TypedArrayUtils.getResourceId(a, 1,
                1, -1);
        summaryColorRes = TypedArrayUtils.getResourceId(a, 0,
                0, -1);

        a.recycle();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        titleView = (TextView) holder.findViewById(android.R.id.title);
        // Only the first bind records the colours, and it does so before any recolouring, so
        // titleColors holds the original theme colours rather than an applied one.
        if (titleColors == null) {
            titleColors = titleView.getTextColors();
        }

        summaryView = (TextView) holder.findViewById(android.R.id.summary);

        // Only positive ids are applied, so the -1 default leaves the theme colour in place. A
        // null view is also skipped.
        if (titleColorRes > 0 && titleView != null) {
            titleView.setTextColor(getContext().getResources().getColor(titleColorRes));
        }
        if (summaryColorRes > 0 && summaryView != null) {
            summaryView.setTextColor(getContext().getResources().getColor(summaryColorRes));
        }
    }
}
