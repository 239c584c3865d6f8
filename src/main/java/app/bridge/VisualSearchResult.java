/*
 * Holds a fixed snapshot of one visual search match. The constructor reads each of the six values
 * from a VisualSearchDataCore once into final fields, and the interface getters return those
 * fields. Later changes behind the core object are therefore not seen.
 */
package app.bridge;

import android.support.annotation.NonNull;

import com.renlano.ar.android.sdk.VisualSearchData;
import com.renlano.ar.android.sdk.internal.VisualSearchDataCore;

import java.util.Locale;

/**
 * Implementation of VisualSearchData interface
 */
public class VisualSearchResult implements VisualSearchData {
    public final String name, displayName, id, category, thumbnailUrl;
    public final float score;

    /**
     * Each getter on data is called exactly once, in this order; data must not be null.
     */
    public VisualSearchResult(VisualSearchDataCore data) {
        name = data.getName();
        displayName = data.getDisplayName();
        id = data.getId();
        category = data.getCategory();
        score = data.getScore();
        thumbnailUrl = data.getThumbnailUrl();
    }

    @Override
    @NonNull
    public String getCategory() {
        return category;
    }

    @Override
    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    @Override
    @NonNull
    public String getId() {
        return id;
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
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String toString() {
        // Locale.UK fixes the decimal separator for %f, so a score of 0.5 always prints as
        // 0.500000 whatever the device locale.
        return String.format(
                Locale.UK,
                "\nId: %s\nName: %s\nDisplay Name: %s\nCategory: %s\nThumbnail Url: %s\nScore: %f",
                id, name, displayName, category, thumbnailUrl, score
        );
    }
}
