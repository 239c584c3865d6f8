package renlano.services.expiry;

import com.renlano.ar.android.sdk.OAuth2UserPrefs;
import com.renlano.ar.android.sdk.internal.AppSupportJNI;
import com.renlano.ar.android.sdk.security.AuthenticatorProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Token expiry helpers: the absolute expiry time of a new token, and checks of the stored expiry
 * values, where a value whose salted hash no longer matches the stored one counts as expired.
 */
public final class ExpiryCalculator {
    public static final DateFormat EXPIRY_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * expiresIn is in seconds; the result is now plus that many seconds, in milliseconds.
     */
    public static long calculateExpiry(long expiresIn) {
        // E.g. expiresIn 3600 gives now plus 3600000 ms.
        return new Date().getTime() + (expiresIn * 1000);
    }

    public static boolean isTokenExpired(OAuth2UserPrefs prefs, String salt) {
        long expiryDate = prefs.tokenExpiresInDatePref(0L);
        // Expired by the provider's own check, or when the stored check value differs from the
        // salted hash of the stored expiry (an absent expiry reads as 0).
        return AuthenticatorProvider.isTokenExpired(prefs)
                || !prefs.tokenExpiresInDateAntitamperPref("").equals(hash(expiryDate, salt));
    }

    public static boolean isDurationExpired(OAuth2UserPrefs prefs, String salt) {
        long duration = prefs.tokenExpiresInPref(0L);
        // A zero or negative duration counts as expired without hashing.
        return duration <= 0 || !prefs.tokenExpiresInAntitamperPref("").equals(hash(duration, salt));
    }

    private static String hash(long value, String salt) {
        return AppSupportJNI.CryptoUtils_generateStringSHA256HashWithSalt(Long.toString(value), salt);
    }
}
