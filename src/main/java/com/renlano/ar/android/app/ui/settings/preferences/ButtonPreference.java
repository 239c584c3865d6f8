/*
 * A preference whose row is a single button. The constructor sets the button layout and reads the
 * title from the shared Preference styleables. Each bind finds the button, applies that title,
 * attaches a click listener holding this preference, and copies the enabled state onto it.
 * setEnabled also pushes the state to the last bound button, so changes made after binding show at
 * once.
 */
package com.renlano.ar.android.app.ui.settings.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.res.TypedArrayUtils;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import app.common.ar.android.Styleables;
import app.ui.settings.button.PreferenceButtonClickListener;

import com.renlano.ar.android.R;

public class ButtonPreference extends Preference {

    public final String mTitle;
    public Button button;

    public ButtonPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setLayoutResource(R.layout.preference_button);

        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.Preference);
        // Reads the app-namespace title first and falls back to android:title, so either attribute
        // works in XML.
        mTitle = TypedArrayUtils.getString(a, R.styleable.Preference_title,
                R.styleable.Preference_android_title);
        a.recycle();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        button = (Button) holder.findViewById(R.id.root);
        // An empty or missing title leaves the button text that the layout defines.
        if (!TextUtils.isEmpty(mTitle)) {
            button.setText(mTitle);
        }
        button.setOnClickListener(new PreferenceButtonClickListener(this));
        // Applied on every bind, so a reused view cannot keep the enabled state from a previous
        // binding.
        button.setEnabled(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // The button is null until the first bind. The superclass still records the state, and
        // onBindViewHolder applies it then.
        if (button != null) {
            button.setEnabled(enabled);
        }
    }
}
