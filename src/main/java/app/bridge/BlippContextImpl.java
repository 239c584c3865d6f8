/*
 * Adapts a native engine context to the public BlippContext interface, with most methods
 * forwarding straight to the wrapped BlippEngineContext while the auto-detection restart mode is
 * kept only on the Java side. Equality and hashing rest on the engine's native pointer, so two
 * wrappers around the same engine compare equal. Script calls copy Java lists into StringList
 * before handing them to the engine, and startDetection maps the public detection flags onto
 * engine recognition modes. Teardown goes through BlippContextFactory, by engine in destroy or by
 * the identifier captured at construction in finalize.
 */
package app.bridge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.BlippContext;
import com.renlano.ar.android.sdk.BlippContextFactory;
import com.renlano.ar.android.sdk.DetectionTypes;
import com.renlano.ar.android.sdk.RenlanoSDKConstants;
import com.renlano.ar.android.sdk.internal.BlippEngineContext;
import com.renlano.ar.android.sdk.internal.DetectionTypeList;
import com.renlano.ar.android.sdk.internal.ShareType;
import com.renlano.ar.android.sdk.internal.StringList;
import com.renlano.ar.android.sdk.internal.UIElementState;

import java.util.EnumSet;
import java.util.List;

import app.support.bridge.RecognitionMode;

public class BlippContextImpl implements BlippContext {

    /**
     * Read from the engine once at construction and kept, so finalize can reach the factory entry
     * by identifier without calling the engine.
     */
    public final String blippIdentifier;
    public BlippEngineContext engine = null;
    /**
     * Starts empty and is only read, set or cleared by methods of this class; it is never passed
     * to the engine here.
     */
    public EnumSet<DetectionTypes> autoDetectionRestartMode = EnumSet.noneOf(DetectionTypes.class);

    public BlippContextImpl(BlippEngineContext engine) {
        this.engine = engine;
        // Dereferences the argument immediately, so a null engine makes construction fail.
        this.blippIdentifier = this.engine.getEngineContextIdentifier();
    }

    @Override public void activate() {
        // A null engine and an engine that is already active both fall to the logging branch, so
        // activate is never called twice on one engine.
        if (engine != null && !engine.isActive()) {
            engine.activate();
        } else {
            BLog.all().tag("BlippContext").e("Attempting to activate BlippContext that hasn't loaded yet");
        }
    }

    @Override public void clearAutoDetectionRestartMode() {
        // Replaces the set with a fresh empty one instead of clearing it in place, so a set
        // earlier returned by the getter or given to the setter is left as it was.
        autoDetectionRestartMode = EnumSet.noneOf(DetectionTypes.class);
    }

    @Override public void close() {
        engine.close();
    }

    @Override public boolean callScriptFunction(String funcName, @NonNull List<String> args) {
        return invokeScriptFunction(funcName, args, null);
    }

    @Override public boolean callScriptFunction(String funcName, @NonNull List<String> args, @Nullable List<String> argTypes) {
        return invokeScriptFunction(funcName, args, argTypes);
    }

    /**
     * Returns false without calling the engine when the name is null or empty, or when types are
     * given with a different count than the arguments; otherwise the result is whatever notifyCall
     * reports. When args is null, both lists go to the engine as null even if types were given.
     */
    public final boolean invokeScriptFunction(String funcName, List<String> args, List<String> argTypes) {
        if (funcName == null || funcName.isEmpty()) {
            BLog.all().tag("BlippContext").e("Script function is null or empty");
            return false;
        }

        // argument types are only passed on together with arguments
        StringList argTypesList = null;
        if (args != null && argTypes != null) {
            if (argTypes.size() != args.size()) {
                BLog.all().tag("BlippContext").e("Expected names and values to match size");
                return false;
            }
            // Each StringList is sized first and then filled by index, so every type sits at the
            // same position as its argument; two args with two types give two two-slot lists in
            // matching order.
            argTypesList = new StringList(argTypes.size());
            for (int i = 0; i < argTypes.size(); ++i) {
                argTypesList.set(i, argTypes.get(i));
            }
        }

        StringList argsList = null;
        if (args != null) {
            argsList = new StringList(args.size());
            for (int i = 0; i < args.size(); ++i) {
                argsList.set(i, args.get(i));
            }
        }
        // Types are passed before arguments here, while the public methods take arguments first.
        return engine.notifyCall(funcName, argTypesList, argsList);
    }

    @Override public void destroy() {
        // Released through the factory by engine instance; finalize does the same by identifier.
        BlippContextFactory.destroy(engine);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BlippContextImpl.class != o.getClass()) {
            return false;
        }

        // Compares native pointers rather than Java references, so separate wrappers of one engine
        // are equal.
        return BlippEngineContext.getCPtr(((BlippContextImpl) o).engine) == BlippEngineContext.getCPtr(engine);
    }

    @Override public void finalize() {
        // Runs when the object is garbage collected and uses only the stored identifier.
        BlippContextFactory.destroyWithIdentifier(blippIdentifier);
    }

    @Override public EnumSet<DetectionTypes> getAutoDetectionRestartMode() {
        return autoDetectionRestartMode;
    }

    @Override public String getBlippAddress() {
        return engine.getAddress();
    }

    @Override public String getBlippId() {
        return engine.getBlippId();
    }

    @Override public String getBlippType() {
        // Lens engines report the literal "lens"; every other engine reports the standard type
        // constant.
        if (engine.isLens()) {
            return "lens";
        } else {
            return RenlanoSDKConstants.BlippType_Standard;
        }
    }

    @Override public String getMarkerId() {
        return engine.getMarkerId();
    }

    @Override public UIElementState getUIElementState(String elementId) {
        return engine.getUIElement(elementId);
    }

    @Override public int hashCode() {
        // Narrows the native pointer to int; equal objects share a pointer and therefore share a
        // hash code.
        return (int) BlippEngineContext.getCPtr(engine);
    }

    @Override public boolean isExpiring() {
        return engine.isExpiring();
    }

    @Override public boolean isFavourite() {
        return engine.isFavourite();
    }

    @Override public void setAutoDetectionRestartMode(@NonNull EnumSet<DetectionTypes> restartModes) {
        // Stores the caller's set itself, so later changes the caller makes to it show through the
        // getter.
        this.autoDetectionRestartMode = restartModes;
    }

    @Override public void setFavouriteState(boolean isFavourite) {
        engine.setFavourite(isFavourite);
    }

    @Override public boolean setUIElementEnabled(String elementId, boolean isEnabled) {
        return engine.setUIElementEnabled(elementId, isEnabled);
    }

    @Override public boolean setUIElementHighlighted(String elementId, boolean isHighlighted) {
        return engine.setUIElementHighlighted(elementId, isHighlighted);
    }

    @Override public boolean setUIElementVisibility(String elementId, boolean isVisible) {
        return engine.setUIElementVisibility(elementId, isVisible);
    }

    @Override public void socialShareEvent(ShareType shareType) {
        engine.socialShareEvent(shareType);
    }

    @Override public void startDetection(EnumSet<DetectionTypes> detectionTypes) {
        // Each requested flag adds its matching recognition mode in the fixed order Default,
        // Barcode, BarcodeMarkers, Markers, and a set with none of these gives an empty list; for
        // example a set of Markers and Barcode pushes Barcode first, then Markers.
        DetectionTypeList detectionTypeList = new DetectionTypeList();
        if (detectionTypes.contains(DetectionTypes.Default)) {
            detectionTypeList.pushBack(RecognitionMode.Default);
        }
        if (detectionTypes.contains(DetectionTypes.Barcode)) {
            detectionTypeList.pushBack(RecognitionMode.Barcode);
        }
        if (detectionTypes.contains(DetectionTypes.BarcodeMarkers)) {
            detectionTypeList.pushBack(RecognitionMode.BarcodeMarkers);
        }
        if (detectionTypes.contains(DetectionTypes.Markers)) {
            detectionTypeList.pushBack(RecognitionMode.Markers);
        }
        // The required scanning mode is set on the engine before detection is started, in that
        // order.
        engine.setRequiredScanningMode(true, "");
        engine.startDetection(detectionTypeList);
    }
}
