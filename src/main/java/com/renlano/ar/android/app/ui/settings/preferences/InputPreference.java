/*
 * A preference whose row is an EditText configured from XML. The constructor reads the password,
 * hint and IME flags once into final fields. Each bind finds the field and applies the text, input
 * type, IME option, hint, typeface and any listeners set beforehand. setText stores the text for
 * later binds and also updates the current field. getText reads straight from the bound field, so
 * it needs at least one bind first.
 */
package com.renlano.ar.android.app.ui.settings.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.res.TypedArrayUtils;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.common.ar.android.Styleables;

import com.renlano.ar.android.R;

public class InputPreference extends Preference {

    public final boolean isPassword;
    public final boolean imeNextAction;
    public final String hint;

    public TextView.OnEditorActionListener editorActionListener;
    public CharSequence text;
    public TextWatcher textWatcher;

    public EditText editText;

    public InputPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InputPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setLayoutResource(R.layout.preference_input_edittext);

        final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.InputPreference);
        // The indices refer to the Styleables.InputPreference array. Both booleans default to
        // false, and the hint is null when absent.
        isPassword = TypedArrayUtils.getBoolean(a, 2,
                2, false);
        hint = TypedArrayUtils.getString(a, 1,
                1);
        imeNextAction = TypedArrayUtils.getBoolean(a, 0,
                0, false);
        a.recycle();
    }

    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (editText != null) {
            editText.setText(text);
        }
    }

    public Editable getText() {
        // editText stays null until the first bind.
        return editText.getText();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        editText = (EditText) holder.findViewById(R.id.root);
        // Restores the stored text on each bind, so a recycled view shows this preference's value.
        // Null leaves the field as inflated.
        if (text != null) {
            editText.setText(text);
        }

        if (isPassword) {
            // The password variation masks the input; otherwise the field uses the email-address
            // variation.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if (imeNextAction) {
            // When the flag is true the IME action is GO; when false, the layout's own IME options
            // stay.
            editText.setImeOptions(EditorInfo.IME_ACTION_GO);
        }

        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }

        // Set after setInputType, because a password input type switches a TextView to a monospace
        // typeface.
        editText.setTypeface(Typeface.DEFAULT);

        if (editorActionListener != null) {
            // Listeners assigned after a bind only reach the field on the next bind.
            editText.setOnEditorActionListener(editorActionListener);
        }

        // textWatcher has no setter, so callers assign the public field before the bind that
        // should attach it.
        if (textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }

    }
}
