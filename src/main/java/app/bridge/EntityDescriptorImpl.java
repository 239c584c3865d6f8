/*
 * Builds the public EntityDescriptor from engine-side data, filling the one payload field that
 * matches entityType and leaving the others null. The trigger-settings constructor always produces
 * a Blipp descriptor; the core-descriptor constructor switches on the core type and wraps the
 * matching payload. The getters return the stored fields as they are.
 */
package app.bridge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BarcodeData;
import com.renlano.ar.android.sdk.BlippData;
import com.renlano.ar.android.sdk.EntityDescriptor;
import com.renlano.ar.android.sdk.EntityType;
import com.renlano.ar.android.sdk.VisualSearchData;
import com.renlano.ar.android.sdk.WordData;
import com.renlano.ar.android.sdk.internal.BlippTriggerSettings;
import com.renlano.ar.android.sdk.internal.EntityDescriptorCore;

import app.listeners.AppUtils;

public class EntityDescriptorImpl implements EntityDescriptor {

    private static final String TAG = EntityDescriptorImpl.class.getSimpleName();

    /**
     * Not final, because the switch sets it per case; it stays null if no case matches and nothing
     * is thrown.
     */
    public EntityType entityType;
    @Nullable public BarcodeData barcodeData;
    @Nullable public BlippData blippData;
    @Nullable public VisualSearchData visualSearchData;
    @Nullable public WordData wordData;

    /**
     * Used when only trigger settings are available; the result is always of type Blipp.
     */
    public EntityDescriptorImpl(@NonNull BlippTriggerSettings triggerSettings) {
        entityType = EntityType.Blipp;
        blippData = new BlippDataWrapper(triggerSettings);
    }

    public EntityDescriptorImpl(@NonNull EntityDescriptorCore descriptor) {
        // Each case maps the core type to the public enum and wraps only that type's data.
        switch (descriptor.getType()) {
            case Barcode:
                entityType = EntityType.Barcode;
                barcodeData = new BarcodeDataWrapper(descriptor.getBarcodeData());
                break;
            case Blipp:
                entityType = EntityType.Blipp;
                blippData = new BlippDataWrapper(descriptor.getBlippData());
                break;
            case VisualSearch:
                entityType = EntityType.VisualSearch;
                visualSearchData = new VisualSearchResult(descriptor.getVisualSearchData());
                break;
            case Words:
                entityType = EntityType.Words;
                wordData = new WordResult(descriptor.getWordData());
                break;
            // An unknown type is logged; internal distribution builds then throw, while other
            // builds keep an object with a null type and no payload.
            default:
                BLog.all().e("Unexpected entity descriptor type: " + entityType);
                if (AppUtils.isInternalDistribution()) {
                    throw new RuntimeException("Unexpected entity descriptor: " + entityType);
                }
                break;
        }
    }

    /**
     * Null unless the type is Barcode, so callers should check getType before reading any payload.
     */
    @Nullable @Override public BarcodeData getBarcodeData() {
        return barcodeData;
    }

    @Nullable @Override public BlippData getBlippData() {
        return blippData;
    }

    @NonNull @Override public EntityType getType() {
        return entityType;
    }

    @Nullable @Override public VisualSearchData getVisualSearchData() {
        return visualSearchData;
    }

    @Nullable @Override public WordData getWordData() {
        return wordData;
    }
}
