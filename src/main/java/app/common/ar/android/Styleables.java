package app.common.ar.android;

import com.renlano.ar.android.R;

/**
 * Attribute arrays that the custom preferences read with obtainStyledAttributes.
 */
public final class Styleables {
    /**
     * Each array lists attribute ids in the order that TypedArray indexes follow.
     */
    public static final int[] Preference = R.styleable.Preference;
    public static final int[] ColoredPreference = R.styleable.ColoredPreference;
    public static final int[] InputPreference = R.styleable.InputPreference;
}
