/*
 * Holds integer resource ids as constants: four are compile-time constants, and
 * blipparsdk_isTablet is assigned in a static initializer.
 */
package app.bridge;

/**
 * Resource ids.
 */
public final class ResourceIds {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_allow_stacked_button_bar = 2130968577;
    public static final int abc_config_actionMenuItemAllCaps = 2130968578;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130968579;
    /**
     * Because it is assigned in a static block, this is not a compile-time constant and is read at
     * run time instead of being inlined.
     */
    public static final int blipparsdk_isTablet;

    static {
        blipparsdk_isTablet = 2130968582;
    }
}
