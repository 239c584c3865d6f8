package com.renlano.ar.android.sdk;

import android.support.annotation.NonNull;

/**
 * Used to hook-up to custom alert UI. Developers should implement this interface
 * and call {@link RenlanoSDK#setAlertHandler} to register the handler with the SDK.
 */

public interface AlertHandler {

    /**
     * Both strings arrive already localised; the fatal variant is meant for errors the SDK cannot
     * recover from.
     */
    void showErrorAlert(@NonNull String i18nTitle, @NonNull String i18nMessage);
    void showFatalErrorAlert(@NonNull String i18nTitle, @NonNull String i18nMessage);
}
