/*
 * Lists UI element identifiers whose ordinals map integer ids to constants through
 * getElementFromId.
 */
package com.renlano.ar.android.sdk.ui;

public class UIElements {
    public static enum ElementId {
        Default,
        LightButton,
        NavBar,
        PhotoShareButton,
        BlippShareButton,
        FavouriteButton,
        TopStatusBar,
        LensTopBar,
        LensBottomBar,
        FavouritesButton,
        HistoryButton,
        ScanningButton,
        SettingsButton,
        CameraSwitchButton,
        ShareButton,
        PeelCloseButton,
        ProgressSpinner,
        ProgressSpinnerError,
        FacebookShare,
        TwitterShare,
        EmailShare,
        InstagramShare,
        SaveButton,
        GenericShare,
        Unknown,
        NumElements;

        public static ElementId getElementFromId(int jid) {
            // Ids outside 0 to 25 give Unknown. The upper bound is inclusive, so 25 returns
            // NumElements, and 3 returns PhotoShareButton. Reordering the constants changes every
            // mapping.
            if (jid < Default.ordinal() || jid > NumElements.ordinal()) {
                return Unknown;
            } else {
                return ElementId.values()[jid];
            }
        }
    }
}
