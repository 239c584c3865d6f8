/*
 * Maps media player error codes to the text used in player error messages; it is filled once in
 * the constructor and serves both main and extra codes.
 */
package app.video;

import java.util.HashMap;

public class ErrorMessages extends HashMap<Integer, String> {
    public ErrorMessages(final ErrorListener outer) {
        // A code missing here returns null from get, which the error listener treats as an
        // unregistered main error.
        put(Integer.valueOf(-1004), "MEDIA_ERROR_IO - File or network related operation errors.");
        put(Integer.valueOf(-1007),
                "MEDIA_ERROR_MALFORMED - Bitstream is not conforming to the related coding standard or file spec.");
        put(Integer.valueOf(100), "MEDIA_ERROR_SERVER_DIED - Media server died.");
        put(Integer.valueOf(-110),
                "MEDIA_ERROR_TIMED_OUT - Some operation takes too long to complete, usually more than 3-5 seconds.");
        put(Integer.valueOf(1), "MEDIA_ERROR_UNKNOWN - Unspecified media player error.");
        put(Integer.valueOf(-1010),
                "MEDIA_ERROR_UNSUPPORTED - Bitstream is conforming to the related coding standard or file spec, but the media framework does not support the feature.");
    }
}
