/*
 * Holds int ids for string resources as public static final fields, in name-prefix groups, with
 * values ascending in declaration order and no two alike. Fields initialized where declared are
 * compile-time constants copied into the classes that use them, so those classes must be rebuilt
 * if a value changes. Blank finals in the prefixed group are assigned only in the static
 * initializer and are read from this class at run time. Within that group, inline and
 * static-assigned fields interleave, and each one takes the value between its neighbours.
 */
package app.bridge;

public final class StringIds
{
    /**
     * Values rise by one from 2131558636 here to 2131558669 at abc_toolbar_collapse_description,
     * with no gap where the name groups change.
     */
    public static final int __arcore_cancel = 2131558636;
    public static final int __arcore_continue = 2131558637;
    public static final int __arcore_install_app = 2131558638;
    public static final int __arcore_install_feature = 2131558639;
    public static final int __arcore_installing = 2131558640;
    public static final int abc_action_bar_home_description = 2131558641;
    public static final int abc_action_bar_up_description = 2131558642;
    public static final int abc_action_menu_overflow_description = 2131558643;
    public static final int abc_action_mode_done = 2131558644;
    public static final int abc_activity_chooser_view_see_all = 2131558645;
    public static final int abc_activitychooserview_choose_application = 2131558646;
    public static final int abc_capital_off = 2131558647;
    public static final int abc_capital_on = 2131558648;
    public static final int abc_font_family_body_1_material = 2131558649;
    public static final int abc_font_family_body_2_material = 2131558650;
    public static final int abc_font_family_button_material = 2131558651;
    public static final int abc_font_family_caption_material = 2131558652;
    public static final int abc_font_family_display_1_material = 2131558653;
    public static final int abc_font_family_display_2_material = 2131558654;
    public static final int abc_font_family_display_3_material = 2131558655;
    public static final int abc_font_family_display_4_material = 2131558656;
    public static final int abc_font_family_headline_material = 2131558657;
    public static final int abc_font_family_menu_material = 2131558658;
    public static final int abc_font_family_subhead_material = 2131558659;
    public static final int abc_font_family_title_material = 2131558660;
    public static final int abc_search_hint = 2131558661;
    public static final int abc_searchview_description_clear = 2131558662;
    public static final int abc_searchview_description_query = 2131558663;
    public static final int abc_searchview_description_search = 2131558664;
    public static final int abc_searchview_description_submit = 2131558665;
    public static final int abc_searchview_description_voice = 2131558666;
    public static final int abc_shareactionprovider_share_with = 2131558667;
    public static final int abc_shareactionprovider_share_with_application = 2131558668;
    public static final int abc_toolbar_collapse_description = 2131558669;
    /**
     * 2131558670 and 2131558671 are skipped before this value; the next value, 2131558674 in the
     * static block, skips 2131558673 as well.
     */
    public static final int appbar_scrolling_view_behavior = 2131558672;
    /**
     * Blank final, assigned in the static block and never here. The compiler requires exactly one
     * assignment to it during static initialization, so deleting or duplicating a line in that
     * block breaks the build. These values are not constant expressions, so unlike the inline
     * fields around them they can't be switch case labels or annotation element values.
     */
    static public final int blipparsdk_Info;
    static public final int blipparsdk_blipp_added_to_favourites_notification_text;
    static public final int blipparsdk_blipp_removed_from_favourites_notification_text;
    static public final int blipparsdk_cancel_button;
    static public final int blipparsdk_choose_email_client_chooser_title;
    static public final int blipparsdk_copy_link_option_text;
    /**
     * Initialized inline with 2131558680, which sits between blipparsdk_copy_link_option_text
     * (2131558679) and blipparsdk_debug_blipp_folder (2131558681), both from the static block; a
     * field moved between the two forms must keep its value to preserve that order.
     */
    public static final int blipparsdk_debug_black_text_button = 2131558680;
    static public final int blipparsdk_debug_blipp_folder;
    static public final int blipparsdk_debug_blipp_folder_not_set;
    /**
     * 2131558683 fills the slot between its neighbours' static-block values, 2131558682 and
     * 2131558684.
     */
    public static final int blipparsdk_debug_blipp_folder_reset_button = 2131558683;
    static public final int blipparsdk_debug_blipp_folder_set;
    /**
     * Ten inline values run in a row, 2131558685 to 2131558694, until the log status pair goes
     * back to the static block.
     */
    public static final int blipparsdk_debug_bounding_box = 2131558685;
    public static final int blipparsdk_debug_clear_blipp_cache = 2131558686;
    public static final int blipparsdk_debug_clear_log = 2131558687;
    public static final int blipparsdk_debug_clear_sideload_cache = 2131558688;
    public static final int blipparsdk_debug_copy_log_to_clipboard = 2131558689;
    public static final int blipparsdk_debug_green_text_button = 2131558690;
    public static final int blipparsdk_debug_hide_textures_button = 2131558691;
    public static final int blipparsdk_debug_hotspots_button = 2131558692;
    public static final int blipparsdk_debug_log_off_button = 2131558693;
    public static final int blipparsdk_debug_log_on_button = 2131558694;
    /**
     * These two take 2131558695 and 2131558696; inline values then resume at 2131558697 and
     * continue through 2131558700.
     */
    static public final int blipparsdk_debug_log_status_off;
    static public final int blipparsdk_debug_log_status_on;
    public static final int blipparsdk_debug_mesh_outline_button = 2131558697;
    public static final int blipparsdk_debug_option_more = 2131558698;
    public static final int blipparsdk_debug_red_text_button = 2131558699;
    public static final int blipparsdk_debug_white_text_button = 2131558700;
    /**
     * These two are assigned 2131558701 and 2131558702 in the static block, and the inline email
     * body and footer follow them at 2131558703 and 2131558704.
     */
    static public final int blipparsdk_email_share_blipp_body;
    static public final int blipparsdk_email_share_blipp_title;
    public static final int blipparsdk_email_share_email_body = 2131558703;
    public static final int blipparsdk_email_share_footer = 2131558704;
    /**
     * From here the static block covers an unbroken run from 2131558705 to 2131558737, ending
     * where the inline sharing-complete text takes the next value.
     */
    static public final int blipparsdk_email_share_photo_text;
    static public final int blipparsdk_email_share_photo_title;
    static public final int blipparsdk_email_share_sound_body;
    static public final int blipparsdk_email_share_sound_title;
    static public final int blipparsdk_email_share_video_body;
    static public final int blipparsdk_email_share_video_title;
    static public final int blipparsdk_error_calendar_adding_title;
    static public final int blipparsdk_error_calendar_not_supported_android_version;
    static public final int blipparsdk_error_title;
    static public final int blipparsdk_external_storage_read_permission_text;
    static public final int blipparsdk_external_storage_write_permission_text;
    static public final int blipparsdk_failed_to_play_video_error;
    static public final int blipparsdk_favourite_blipp_prompt_message;
    static public final int blipparsdk_favourite_prompt_title;
    static public final int blipparsdk_loading_message;
    static public final int blipparsdk_location_permission_text;
    static public final int blipparsdk_microphone_required_permission_prompt_text;
    static public final int blipparsdk_no_button;
    static public final int blipparsdk_ok_button;
    static public final int blipparsdk_open_in_browser_option_text;
    static public final int blipparsdk_pdf_open_in_ext_app_option_text;
    static public final int blipparsdk_pdf_reader_not_found;
    static public final int blipparsdk_permission_permission_text2;
    static public final int blipparsdk_permission_prompt_title;
    static public final int blipparsdk_phone_call_failed;
    static public final int blipparsdk_phone_call_number_prompt_text;
    static public final int blipparsdk_phone_call_title;
    static public final int blipparsdk_phone_number;
    static public final int blipparsdk_picture_saved_album_message;
    static public final int blipparsdk_picture_saved_album_title;
    static public final int blipparsdk_share_blipp_generic_prefill;
    static public final int blipparsdk_share_option_text;
    static public final int blipparsdk_share_title;
    /**
     * Inline 2131558738 sits between blipparsdk_share_title (2131558737) and
     * blipparsdk_sorry_title (2131558739), both assigned in the static block.
     */
    public static final int blipparsdk_sharing_complete_text = 2131558738;
    static public final int blipparsdk_sorry_title;
    static public final int blipparsdk_tap_to_dismiss;
    static public final int blipparsdk_unable_save_photo;
    static public final int blipparsdk_unable_to_save_video_text;
    static public final int blipparsdk_unfavourite_blipp_prompt_message;
    static public final int blipparsdk_video_save_title;
    static public final int blipparsdk_video_saved_to_videos_text;
    static public final int blipparsdk_yes_button;
    /**
     * Inline values resume at 2131558747, right after blipparsdk_yes_button's 2131558746, the last
     * static-block value; 2131558748 and 2131558750 are skipped on the next two lines.
     */
    public static final int bottom_sheet_behavior = 2131558747;
    public static final int character_counter_pattern = 2131558749;
    /**
     * Rises by one from 2131558751 to 2131558768, through the sign-in button text entries.
     */
    public static final int common_google_play_services_enable_button = 2131558751;
    public static final int common_google_play_services_enable_text = 2131558752;
    public static final int common_google_play_services_enable_title = 2131558753;
    public static final int common_google_play_services_install_button = 2131558754;
    public static final int common_google_play_services_install_text = 2131558755;
    public static final int common_google_play_services_install_title = 2131558756;
    public static final int common_google_play_services_notification_channel_name = 2131558757;
    public static final int common_google_play_services_notification_ticker = 2131558758;
    public static final int common_google_play_services_unknown_issue = 2131558759;
    public static final int common_google_play_services_unsupported_text = 2131558760;
    public static final int common_google_play_services_update_button = 2131558761;
    public static final int common_google_play_services_update_text = 2131558762;
    public static final int common_google_play_services_update_title = 2131558763;
    public static final int common_google_play_services_updating_text = 2131558764;
    public static final int common_google_play_services_wear_update_text = 2131558765;
    public static final int common_open_on_phone = 2131558766;
    public static final int common_signin_button_text = 2131558767;
    public static final int common_signin_button_text_long = 2131558768;
    /**
     * 2131558769 and 2131558770 are skipped; from here values rise by one to 2131558788, the
     * highest in this class.
     */
    public static final int expand_button_title = 2131558771;
    public static final int password_toggle_content_description = 2131558772;
    public static final int path_password_eye = 2131558773;
    public static final int path_password_eye_mask_strike_through = 2131558774;
    public static final int path_password_eye_mask_visible = 2131558775;
    public static final int path_password_strike_through = 2131558776;
    public static final int s1 = 2131558777;
    public static final int s2 = 2131558778;
    public static final int s3 = 2131558779;
    public static final int s4 = 2131558780;
    public static final int s5 = 2131558781;
    public static final int s6 = 2131558782;
    public static final int s7 = 2131558783;
    public static final int search_menu_title = 2131558784;
    public static final int status_bar_notification_info_overflow = 2131558785;
    public static final int summary_collapsed_preference_list = 2131558786;
    public static final int v7_preference_off = 2131558787;
    public static final int v7_preference_on = 2131558788;
    static {
        // Runs once when the class is initialized, before any of its fields is read from outside.
        // The order of these lines doesn't affect readers, but it follows declaration order, and
        // each value falls in a gap left by the inline fields, from 2131558674 to 2131558746. A
        // new blank final needs its own line here, with a value no other field uses.
        blipparsdk_Info = 2131558674;
        blipparsdk_blipp_added_to_favourites_notification_text = 2131558675;
        blipparsdk_blipp_removed_from_favourites_notification_text = 2131558676;
        blipparsdk_cancel_button = 2131558677;
        blipparsdk_choose_email_client_chooser_title = 2131558678;
        blipparsdk_copy_link_option_text = 2131558679;
        // Skips 2131558680, the inline debug_black_text_button value; 2131558683 is skipped after
        // the next line for the same reason.
        blipparsdk_debug_blipp_folder = 2131558681;
        blipparsdk_debug_blipp_folder_not_set = 2131558682;
        blipparsdk_debug_blipp_folder_set = 2131558684;
        // 2131558685 through 2131558694 belong to inline fields, so this resumes at 2131558695.
        blipparsdk_debug_log_status_off = 2131558695;
        blipparsdk_debug_log_status_on = 2131558696;
        blipparsdk_email_share_blipp_body = 2131558701;
        blipparsdk_email_share_blipp_title = 2131558702;
        blipparsdk_email_share_photo_text = 2131558705;
        blipparsdk_email_share_photo_title = 2131558706;
        blipparsdk_email_share_sound_body = 2131558707;
        blipparsdk_email_share_sound_title = 2131558708;
        blipparsdk_email_share_video_body = 2131558709;
        blipparsdk_email_share_video_title = 2131558710;
        blipparsdk_error_calendar_adding_title = 2131558711;
        blipparsdk_error_calendar_not_supported_android_version = 2131558712;
        blipparsdk_error_title = 2131558713;
        blipparsdk_external_storage_read_permission_text = 2131558714;
        blipparsdk_external_storage_write_permission_text = 2131558715;
        blipparsdk_failed_to_play_video_error = 2131558716;
        blipparsdk_favourite_blipp_prompt_message = 2131558717;
        blipparsdk_favourite_prompt_title = 2131558718;
        blipparsdk_loading_message = 2131558719;
        blipparsdk_location_permission_text = 2131558720;
        blipparsdk_microphone_required_permission_prompt_text = 2131558721;
        blipparsdk_no_button = 2131558722;
        blipparsdk_ok_button = 2131558723;
        blipparsdk_open_in_browser_option_text = 2131558724;
        blipparsdk_pdf_open_in_ext_app_option_text = 2131558725;
        blipparsdk_pdf_reader_not_found = 2131558726;
        blipparsdk_permission_permission_text2 = 2131558727;
        blipparsdk_permission_prompt_title = 2131558728;
        blipparsdk_phone_call_failed = 2131558729;
        blipparsdk_phone_call_number_prompt_text = 2131558730;
        blipparsdk_phone_call_title = 2131558731;
        blipparsdk_phone_number = 2131558732;
        blipparsdk_picture_saved_album_message = 2131558733;
        blipparsdk_picture_saved_album_title = 2131558734;
        blipparsdk_share_blipp_generic_prefill = 2131558735;
        blipparsdk_share_option_text = 2131558736;
        blipparsdk_share_title = 2131558737;
        // 2131558738 is taken by the inline sharing-complete text, so this jumps to 2131558739.
        blipparsdk_sorry_title = 2131558739;
        blipparsdk_tap_to_dismiss = 2131558740;
        blipparsdk_unable_save_photo = 2131558741;
        blipparsdk_unable_to_save_video_text = 2131558742;
        blipparsdk_unfavourite_blipp_prompt_message = 2131558743;
        blipparsdk_video_save_title = 2131558744;
        blipparsdk_video_saved_to_videos_text = 2131558745;
        // This is the highest static-assigned value; the inline bottom_sheet_behavior continues at
        // 2131558747.
        blipparsdk_yes_button = 2131558746;
    }

}
