/*
 * Holds one menu resource id, assigned in the static initializer.
 */
package app.bridge;

public final class MenuIds
{
    static public final int blipparsdk_debug_popup_menu;
    static
    {
        blipparsdk_debug_popup_menu = 2131427329;
    }
}
