/*
 * Holds named int constants for drawables, one per name, so code can pass a name instead of a raw
 * number. There are no methods and no state. Each field is a compile-time constant, so the Java
 * compiler copies its value into every class that reads it, and a changed value reaches those
 * classes only after they are recompiled. Values rise strictly from top to bottom, in runs of
 * consecutive numbers broken by jumps.
 */
package app.bridge;

/**
 * The class is final, so no subclass can add or hide constants. Every member is static, so reads
 * go through the class name, as in DrawableIds.design_fab_background, with no instance.
 */
public final class DrawableIds {
    /**
     * This starts the first consecutive run. From 0x7f070006 here to 0x7f07005a at
     * avd_show_password, each value is the previous plus 1, which gives 85 values for 85 fields.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * The _000 and _015 suffixes name two separate drawables with adjacent ids, 0x7f07000a and
     * 0x7f07000b. Code that needs both must read both fields. The radio pair at 0x7f07000f and
     * 0x7f070010 follows the same pattern.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
    public static final int abc_btn_colored_material = 0x7f07000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
    public static final int abc_btn_radio_material = 0x7f07000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
    public static final int abc_cab_background_internal_bg = 0x7f070013;
    public static final int abc_cab_background_top_material = 0x7f070014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
    public static final int abc_control_background_material = 0x7f070016;
    public static final int abc_dialog_material_background = 0x7f070017;
    public static final int abc_edit_text_material = 0x7f070018;
    public static final int abc_ic_ab_back_material = 0x7f070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
    public static final int abc_ic_clear_material = 0x7f07001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
    public static final int abc_ic_go_search_api_material = 0x7f07001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_menu_overflow_material = 0x7f070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_search_api_material = 0x7f070024;
    /**
     * Each star size, 16dp, 36dp and 48dp, has its own id, 0x7f070025 to 0x7f070027. The half-star
     * set repeats this at 0x7f070028 to 0x7f07002a, so choosing a size means choosing a field.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070025;
    public static final int abc_ic_star_black_36dp = 0x7f070026;
    public static final int abc_ic_star_black_48dp = 0x7f070027;
    public static final int abc_ic_star_half_black_16dp = 0x7f070028;
    public static final int abc_ic_star_half_black_36dp = 0x7f070029;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
    public static final int abc_ic_voice_search_api_material = 0x7f07002b;
    /**
     * Dark and light variants are separate constants. Here they differ by 1, 0x7f07002c and
     * 0x7f07002d, but common_google_signin_btn_icon_dark 0x7f070091 and its light form 0x7f070096
     * are 5 apart. Map one variant to the other by name, not by adding to the value.
     */
    public static final int abc_item_background_holo_dark = 0x7f07002c;
    public static final int abc_item_background_holo_light = 0x7f07002d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002e;
    public static final int abc_list_focused_holo = 0x7f07002f;
    public static final int abc_list_longpressed_holo = 0x7f070030;
    public static final int abc_list_pressed_holo_dark = 0x7f070031;
    public static final int abc_list_pressed_holo_light = 0x7f070032;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070033;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070034;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070035;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070036;
    public static final int abc_list_selector_holo_dark = 0x7f070037;
    public static final int abc_list_selector_holo_light = 0x7f070038;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070039;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003a;
    public static final int abc_ratingbar_indicator_material = 0x7f07003b;
    public static final int abc_ratingbar_material = 0x7f07003c;
    public static final int abc_ratingbar_small_material = 0x7f07003d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070040;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070041;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070042;
    public static final int abc_seekbar_thumb_material = 0x7f070043;
    public static final int abc_seekbar_tick_mark_material = 0x7f070044;
    public static final int abc_seekbar_track_material = 0x7f070045;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070046;
    public static final int abc_spinner_textfield_background_material = 0x7f070047;
    public static final int abc_switch_thumb_material = 0x7f070048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070049;
    public static final int abc_tab_indicator_material = 0x7f07004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004b;
    public static final int abc_text_cursor_material = 0x7f07004c;
    /**
     * Six selection handles sit at 0x7f07004d to 0x7f070052 in this order: left, middle, right,
     * with dark before light for each side.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004d;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004e;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004f;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070050;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070051;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070052;
    /**
     * The activated and default text fields are distinct ids, 0x7f070053 and 0x7f070054. The
     * search field repeats the pair at 0x7f070055 and 0x7f070056.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070053;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070055;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_search_material = 0x7f070057;
    public static final int abc_vector_test = 0x7f070058;
    public static final int avd_hide_password = 0x7f070059;
    public static final int avd_show_password = 0x7f07005a;
    /**
     * This is the first jump. After avd_show_password at 0x7f07005a the next value is 0x7f070065,
     * 11 higher, so code must not find a neighbour's id by adding 1 across this point. A second
     * run of 40 consecutive values starts here and ends at 0x7f07008c.
     */
    public static final int blipparsdk_camera_button = 0x7f070065;
    public static final int blipparsdk_dashed_line = 0x7f070066;
    public static final int blipparsdk_in_blipp_camera = 0x7f070067;
    /**
     * Plain and _selected forms sit side by side: camera at 0x7f070067 and 0x7f070068, favourite
     * at 0x7f07006a and 0x7f07006b, share at 0x7f07006c and 0x7f07006d. The close entry at
     * 0x7f070069 has no _selected partner.
     */
    public static final int blipparsdk_in_blipp_camera_selected = 0x7f070068;
    public static final int blipparsdk_in_blipp_close = 0x7f070069;
    public static final int blipparsdk_in_blipp_favourite = 0x7f07006a;
    public static final int blipparsdk_in_blipp_favourite_selected = 0x7f07006b;
    public static final int blipparsdk_in_blipp_share = 0x7f07006c;
    public static final int blipparsdk_in_blipp_share_selected = 0x7f07006d;
    public static final int blipparsdk_large_spinner = 0x7f07006e;
    public static final int blipparsdk_menu_triangle = 0x7f07006f;
    public static final int blipparsdk_modal_menu_link = 0x7f070070;
    public static final int blipparsdk_modal_menu_open = 0x7f070071;
    public static final int blipparsdk_modal_menu_share = 0x7f070072;
    public static final int blipparsdk_rectangle = 0x7f070073;
    public static final int blipparsdk_rectangle_selected = 0x7f070074;
    public static final int blipparsdk_round_outline = 0x7f070075;
    public static final int blipparsdk_rounded_box = 0x7f070076;
    public static final int blipparsdk_share_popup_button = 0x7f070077;
    public static final int blipparsdk_small_progress_icon = 0x7f070078;
    public static final int blipparsdk_small_spinner = 0x7f070079;
    public static final int blipparsdk_webview_back = 0x7f07007a;
    /**
     * Several web-view actions have a plain id and an _ontap id that are two apart: close at
     * 0x7f07007b and 0x7f07007d, copy at 0x7f07007e and 0x7f070080, open at 0x7f070082 and
     * 0x7f070084.
     */
    public static final int blipparsdk_webview_close = 0x7f07007b;
    public static final int blipparsdk_webview_close_button = 0x7f07007c;
    public static final int blipparsdk_webview_close_ontap = 0x7f07007d;
    public static final int blipparsdk_webview_copy = 0x7f07007e;
    public static final int blipparsdk_webview_copy_link_menu_item = 0x7f07007f;
    public static final int blipparsdk_webview_copy_ontap = 0x7f070080;
    public static final int blipparsdk_webview_forward = 0x7f070081;
    public static final int blipparsdk_webview_open = 0x7f070082;
    public static final int blipparsdk_webview_open_browser_menu_item = 0x7f070083;
    public static final int blipparsdk_webview_open_ontap = 0x7f070084;
    public static final int blipparsdk_webview_progressbar = 0x7f070085;
    public static final int blipparsdk_webview_rounded_rect_menu = 0x7f070086;
    public static final int blipparsdk_webview_share = 0x7f070087;
    /**
     * share and share2 are distinct drawables, 0x7f070087 and 0x7f070088. Each has its own _ontap
     * id, 0x7f07008c and 0x7f070089.
     */
    public static final int blipparsdk_webview_share2 = 0x7f070088;
    public static final int blipparsdk_webview_share2_ontap = 0x7f070089;
    public static final int blipparsdk_webview_share_button = 0x7f07008a;
    public static final int blipparsdk_webview_share_menu_item = 0x7f07008b;
    public static final int blipparsdk_webview_share_ontap = 0x7f07008c;
    /**
     * The jump from 0x7f07008c to 0x7f070090 is 4. A run of 19 consecutive values starts here and
     * ends at 0x7f0700a2.
     */
    public static final int common_full_open_on_phone = 0x7f070090;
    /**
     * The icon group and the text group each list their dark forms first (plain, _focused,
     * _normal, _normal_background), then one _disabled id, then the matching light forms.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f070091;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f070092;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f070093;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070094;
    public static final int common_google_signin_btn_icon_disabled = 0x7f070095;
    public static final int common_google_signin_btn_icon_light = 0x7f070096;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f070097;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f070098;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070099;
    public static final int common_google_signin_btn_text_dark = 0x7f07009a;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f07009b;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f07009c;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07009d;
    public static final int common_google_signin_btn_text_disabled = 0x7f07009e;
    public static final int common_google_signin_btn_text_light = 0x7f07009f;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0700a0;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700a1;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700a2;
    /**
     * The jump from 0x7f0700a2 to 0x7f0700a4 is 2. The six design_ entries then run consecutively
     * to 0x7f0700a9.
     */
    public static final int design_bottom_navigation_item_background = 0x7f0700a4;
    public static final int design_fab_background = 0x7f0700a5;
    public static final int design_ic_visibility = 0x7f0700a6;
    public static final int design_ic_visibility_off = 0x7f0700a7;
    public static final int design_password_eye = 0x7f0700a8;
    public static final int design_snackbar_background = 0x7f0700a9;
    /**
     * This is the largest jump in the class, 116, from 0x7f0700a9 to 0x7f07011d. The two googleg_
     * entries are next to their neighbours in the source but far from them in value.
     */
    public static final int googleg_disabled_color_18 = 0x7f07011d;
    public static final int googleg_standard_color_18 = 0x7f07011e;
    /**
     * This value stands alone. It is 3 above googleg_standard_color_18 and 39 below
     * navigation_empty_icon.
     */
    public static final int ic_arrow_down_24dp = 0x7f070121;
    /**
     * The last long run starts here: 14 consecutive values from 0x7f070148 to 0x7f070155 at
     * preference_list_divider_material.
     */
    public static final int navigation_empty_icon = 0x7f070148;
    public static final int notification_action_background = 0x7f070149;
    /**
     * The notification backgrounds split into low and normal: bg_low 0x7f07014b with _normal and
     * _pressed after it, then bg_normal 0x7f07014e and bg_normal_pressed 0x7f07014f.
     */
    public static final int notification_bg = 0x7f07014a;
    public static final int notification_bg_low = 0x7f07014b;
    public static final int notification_bg_low_normal = 0x7f07014c;
    public static final int notification_bg_low_pressed = 0x7f07014d;
    public static final int notification_bg_normal = 0x7f07014e;
    public static final int notification_bg_normal_pressed = 0x7f07014f;
    public static final int notification_icon_background = 0x7f070150;
    public static final int notification_template_icon_bg = 0x7f070151;
    public static final int notification_template_icon_low_bg = 0x7f070152;
    public static final int notification_tile_bg = 0x7f070153;
    public static final int notify_panel_notification_icon_bg = 0x7f070154;
    public static final int preference_list_divider_material = 0x7f070155;
    /**
     * The jump from 0x7f070155 to 0x7f070161 is 12. The dark and light tooltip frames end the
     * class with the two highest values.
     */
    public static final int tooltip_frame_dark = 0x7f070161;
    public static final int tooltip_frame_light = 0x7f070162;
}
