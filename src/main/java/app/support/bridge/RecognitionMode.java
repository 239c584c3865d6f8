package app.support.bridge;

import app.parcel.ObjectHelper;

/**
 * Lists recognition modes, numbered 0 (Default) to 8 (Geo) in declaration order, and fromValue
 * maps an int back to its mode.
 */
public enum RecognitionMode {
    Default,
    Markers,
    VisualSearch,
    WordCloud,
    Barcode,
    BarcodeMarkers,
    QRCode,
    QRCodeMarkers,
    Geo;

    public final int index;

    /**
     * The fast path returns slot i when its index matches; otherwise every constant is scanned, so
     * 6 returns QRCode and 9 throws IllegalArgumentException.
     */
    public static RecognitionMode fromValue(int i) {
        RecognitionMode[] recognitionModeArr = RecognitionMode.class.getEnumConstants();
        // Fast path: values usually match the ordinal
        if (i < recognitionModeArr.length && i >= 0 && recognitionModeArr[i].index == i) {
            return recognitionModeArr[i];
        }
        for (RecognitionMode recognitionMode : recognitionModeArr) {
            if (recognitionMode.index == i) {
                return recognitionMode;
            }
        }
        throw new IllegalArgumentException(ObjectHelper.concatObjectAndInt("No enum ", RecognitionMode.class, " with value ", i));
    }

    private RecognitionMode() {
        // The constants are built in declaration order, and each takes the counter and then
        // increments it, so the indexes follow that order.
        this.index = RecognitionModeCounter.next++;
    }

    private static class RecognitionModeCounter {
        public static int next = 0;

        private RecognitionModeCounter() {
        }
    }
}
