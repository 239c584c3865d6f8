/*
 * Holds int ids for layout resources as public static final fields, grouped by name prefix, with
 * values ascending in declaration order and no two alike. Most are initialized where declared,
 * which makes them compile-time constants that javac copies into the classes using them. One
 * prefixed block is declared blank and assigned in the static initializer, so classes using those
 * fields read them from here at run time.
 */
package app.bridge;

public final class LayoutIds
{
    /**
     * Values rise by one from here to abc_tooltip (2131361792 to 2131361819); the next used value
     * is 2131361826 in the static block, so 2131361820 through 2131361825 are unused in this
     * class.
     */
    public static final int __arcore_education = 2131361792;
    public static final int abc_action_bar_title_item = 2131361793;
    public static final int abc_action_bar_up_container = 2131361794;
    public static final int abc_action_menu_item_layout = 2131361795;
    public static final int abc_action_menu_layout = 2131361796;
    public static final int abc_action_mode_bar = 2131361797;
    public static final int abc_action_mode_close_item_material = 2131361798;
    public static final int abc_activity_chooser_view = 2131361799;
    public static final int abc_activity_chooser_view_list_item = 2131361800;
    public static final int abc_alert_dialog_button_bar_material = 2131361801;
    public static final int abc_alert_dialog_material = 2131361802;
    public static final int abc_alert_dialog_title_material = 2131361803;
    public static final int abc_dialog_title_material = 2131361804;
    public static final int abc_expanded_menu_layout = 2131361805;
    public static final int abc_list_menu_item_checkbox = 2131361806;
    public static final int abc_list_menu_item_icon = 2131361807;
    public static final int abc_list_menu_item_layout = 2131361808;
    public static final int abc_list_menu_item_radio = 2131361809;
    public static final int abc_popup_menu_header_item_layout = 2131361810;
    public static final int abc_popup_menu_item_layout = 2131361811;
    public static final int abc_screen_content_include = 2131361812;
    public static final int abc_screen_simple = 2131361813;
    public static final int abc_screen_simple_overlay_action_mode = 2131361814;
    public static final int abc_screen_toolbar = 2131361815;
    public static final int abc_search_dropdown_item_icons_2line = 2131361816;
    public static final int abc_search_view = 2131361817;
    public static final int abc_select_dialog_material = 2131361818;
    public static final int abc_tooltip = 2131361819;
    /**
     * Blank finals: with no initializer here, each must be assigned exactly once in the static
     * block below or the class fails to compile. Their values are not constant expressions, so
     * other classes read them at run time, and they can't serve as switch case labels or
     * annotation element values.
     */
    static public final int blipparsdk_activity_modal_html;
    static public final int blipparsdk_activity_pdfviewer;
    static public final int blipparsdk_activity_photo_share;
    static public final int blipparsdk_activity_video;
    static public final int blipparsdk_renlano_view;
    static public final int blipparsdk_debug_view;
    static public final int blipparsdk_fragment_renlano_sdk;
    static public final int blipparsdk_fragment_pdfrenderer;
    static public final int blipparsdk_list_item_pdfpage;
    static public final int blipparsdk_modal_appbar;
    static public final int blipparsdk_modal_webview_share_menu;
    static public final int blipparsdk_share_menu_item;
    static public final int blipparsdk_view_renlano_web;
    /**
     * Inline initialization resumes with 2131361839, one above the last static-block value
     * 2131361838, so declaration order still matches value order across both styles.
     */
    public static final int design_bottom_navigation_item = 2131361839;
    public static final int design_bottom_sheet_dialog = 2131361840;
    public static final int design_layout_snackbar = 2131361841;
    public static final int design_layout_snackbar_include = 2131361842;
    public static final int design_layout_tab_icon = 2131361843;
    public static final int design_layout_tab_text = 2131361844;
    public static final int design_menu_item_action_area = 2131361845;
    public static final int design_navigation_item = 2131361846;
    public static final int design_navigation_item_header = 2131361847;
    public static final int design_navigation_item_separator = 2131361848;
    public static final int design_navigation_item_subheader = 2131361849;
    public static final int design_navigation_menu = 2131361850;
    public static final int design_navigation_menu_item = 2131361851;
    public static final int design_text_input_password_icon = 2131361852;
    public static final int expand_button = 2131361853;
    /**
     * Jumps from 2131361853 on the previous line to 2131361864, leaving ten values unused here.
     */
    public static final int notification_action = 2131361864;
    public static final int notification_action_tombstone = 2131361865;
    public static final int notification_media_action = 2131361866;
    public static final int notification_media_cancel_action = 2131361867;
    public static final int notification_template_big_media = 2131361868;
    public static final int notification_template_big_media_custom = 2131361869;
    public static final int notification_template_big_media_narrow = 2131361870;
    public static final int notification_template_big_media_narrow_custom = 2131361871;
    public static final int notification_template_custom_big = 2131361872;
    public static final int notification_template_icon_group = 2131361873;
    public static final int notification_template_lines_media = 2131361874;
    public static final int notification_template_media = 2131361875;
    public static final int notification_template_media_custom = 2131361876;
    public static final int notification_template_part_chronometer = 2131361877;
    public static final int notification_template_part_time = 2131361878;
    public static final int preference = 2131361879;
    /**
     * preference takes 2131361879 and this takes 2131361881, so 2131361880 is skipped; a two-value
     * skip comes before preference_information and a one-value skip before
     * preference_list_fragment.
     */
    public static final int preference_category = 2131361881;
    public static final int preference_category_material = 2131361882;
    public static final int preference_dialog_edittext = 2131361883;
    public static final int preference_dropdown = 2131361884;
    public static final int preference_dropdown_material = 2131361885;
    public static final int preference_information = 2131361888;
    public static final int preference_information_material = 2131361889;
    public static final int preference_list_fragment = 2131361891;
    public static final int preference_material = 2131361892;
    public static final int preference_recyclerview = 2131361893;
    public static final int preference_widget_checkbox = 2131361894;
    public static final int preference_widget_seekbar = 2131361895;
    public static final int preference_widget_seekbar_material = 2131361896;
    public static final int preference_widget_switch = 2131361897;
    public static final int preference_widget_switch_compat = 2131361898;
    public static final int select_dialog_item_material = 2131361899;
    public static final int select_dialog_multichoice_material = 2131361900;
    public static final int select_dialog_singlechoice_material = 2131361901;
    /**
     * 2131361902 is the highest value in this class; a new entry placed after it keeps the
     * ascending order.
     */
    public static final int support_simple_spinner_dropdown_item = 2131361902;
    static {
        // Runs once when the class is initialized, before any of these fields can be read. The
        // order of the lines doesn't matter to readers, but the values follow the declarations
        // above one by one, from 2131361826 to 2131361838, filling the range between abc_tooltip
        // and design_bottom_navigation_item.
        blipparsdk_activity_modal_html = 2131361826;
        blipparsdk_activity_pdfviewer = 2131361827;
        blipparsdk_activity_photo_share = 2131361828;
        blipparsdk_activity_video = 2131361829;
        blipparsdk_renlano_view = 2131361830;
        blipparsdk_debug_view = 2131361831;
        blipparsdk_fragment_renlano_sdk = 2131361832;
        blipparsdk_fragment_pdfrenderer = 2131361833;
        blipparsdk_list_item_pdfpage = 2131361834;
        blipparsdk_modal_appbar = 2131361835;
        blipparsdk_modal_webview_share_menu = 2131361836;
        blipparsdk_share_menu_item = 2131361837;
        blipparsdk_view_renlano_web = 2131361838;
    }
}
