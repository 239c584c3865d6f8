/*
 * Holds a fixed WordData built from a WordDataCore, with name, tag and score read once in the
 * constructor.
 */
package app.bridge;

import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.WordData;
import com.renlano.ar.android.sdk.internal.WordDataCore;

/**
 * Implementation of WordData interface
 */
public class WordResult implements WordData {
    public final String name, text;
    public final float score;

    public WordResult(WordDataCore data) {
        name = data.getName();
        // The text field is filled from the core's getTag, so getText returns that tag value.
        text = data.getTag();
        score = data.getScore();
    }

    @Override
    @NonNull
    public String getName() {
        return name;
    }

    @Override
    @NonNull
    public float getScore() {
        return score;
    }

    @Override
    @NonNull
    public String getText() {
        return text;
    }
}
