/*
 * Holds named int constants for views, one per name, so code can refer to them by name. The class
 * has no methods and no state. Each field is a compile-time constant, so the compiler copies it
 * into every class that reads it, and callers need recompiling when a value changes. Values rise
 * strictly from top to bottom. Every value lies between 0x7f080006 and 0x7f08016d, above the
 * highest DrawableIds value, 0x7f070162, so no int appears in both classes.
 */
package app.bridge;

/**
 * The class is final and every member is static, so reads go through the class name, as in
 * ViewIds.toolbar. Because the fields are constants, they can serve as case labels in a switch.
 */
public final class ViewIds {
    /**
     * The first run has 27 consecutive values, from 0x7f080006 here to 0x7f080020 at alertTitle.
     * Java allows identifiers that begin with underscores, so the __arcore_ names stand as
     * written.
     */
    public static final int __arcore_cancelButton = 0x7f080006;
    public static final int __arcore_continueButton = 0x7f080007;
    public static final int __arcore_messageText = 0x7f080008;
    public static final int action0 = 0x7f080009;
    public static final int action_bar = 0x7f08000a;
    public static final int action_bar_activity_content = 0x7f08000b;
    public static final int action_bar_container = 0x7f08000c;
    public static final int action_bar_root = 0x7f08000d;
    public static final int action_bar_spinner = 0x7f08000e;
    public static final int action_bar_subtitle = 0x7f08000f;
    public static final int action_bar_title = 0x7f080010;
    public static final int action_container = 0x7f080011;
    public static final int action_context_bar = 0x7f080012;
    public static final int action_divider = 0x7f080013;
    public static final int action_image = 0x7f080014;
    public static final int action_menu_divider = 0x7f080015;
    public static final int action_menu_presenter = 0x7f080016;
    public static final int action_mode_bar = 0x7f080017;
    public static final int action_mode_bar_stub = 0x7f080018;
    public static final int action_mode_close_button = 0x7f080019;
    public static final int action_text = 0x7f08001a;
    public static final int actions = 0x7f08001b;
    public static final int activity_chooser_view_content = 0x7f08001c;
    public static final int add = 0x7f08001d;
    public static final int adjust_height = 0x7f08001e;
    public static final int adjust_width = 0x7f08001f;
    public static final int alertTitle = 0x7f080020;
    /**
     * Values become sparse from here. animation_text at 0x7f080023 is 3 above alertTitle, and
     * async at 0x7f080027 is 4 above animation_text, so neighbouring fields are not one apart.
     */
    public static final int animation_text = 0x7f080023;
    public static final int async = 0x7f080027;
    public static final int auto = 0x7f080028;
    public static final int back_button = 0x7f08002a;
    public static final int back_button_container = 0x7f08002b;
    /**
     * The jump from back_button_container at 0x7f08002b to 0x7f080034 is 9. blippUI and the four
     * blipp_ entries then run consecutively to 0x7f080038.
     */
    public static final int blippUI = 0x7f080034;
    public static final int blipp_button_photo = 0x7f080035;
    public static final int blipp_button_save = 0x7f080036;
    public static final int blipp_button_share = 0x7f080037;
    public static final int blipp_name = 0x7f080038;
    /**
     * Entries are ordered by value, not by spelling. This one, at 0x7f08003b, sits between
     * blipp_name at 0x7f080038 and blocking at 0x7f08003c, so a new constant belongs where its
     * value puts it.
     */
    public static final int renlano_web_views = 0x7f08003b;
    public static final int blocking = 0x7f08003c;
    public static final int bottom = 0x7f08003d;
    public static final int bottomTouchSection = 0x7f08003e;
    /**
     * bounding_box and bounding_box_button are distinct ids one apart, 0x7f08003f and 0x7f080040.
     * The same holds for hide_textures and its button at 0x7f08008b and 0x7f08008c. For the mesh
     * pair the order is reversed: mesh_button is 0x7f0800bb and mesh_outline is 0x7f0800bc.
     */
    public static final int bounding_box = 0x7f08003f;
    public static final int bounding_box_button = 0x7f080040;
    public static final int buttonPanel = 0x7f080043;
    public static final int button_debug_reset = 0x7f080044;
    public static final int cancel_action = 0x7f080047;
    public static final int center = 0x7f080048;
    public static final int checkbox = 0x7f08004b;
    public static final int chronometer = 0x7f08004c;
    public static final int clearLog = 0x7f08004d;
    public static final int clear_blipp_cache = 0x7f08004e;
    public static final int clear_sideload_cache = 0x7f08004f;
    public static final int close_button = 0x7f080052;
    public static final int container = 0x7f080055;
    public static final int contentPanel = 0x7f080056;
    public static final int coordinator = 0x7f080057;
    public static final int copytoClipboard = 0x7f080058;
    public static final int crossbutton = 0x7f080059;
    public static final int custom = 0x7f08005b;
    public static final int customPanel = 0x7f08005c;
    public static final int dark = 0x7f08005d;
    /**
     * The debug entries from 0x7f08005f to 0x7f08006a run consecutively except for two single
     * gaps, just before debug_text at 0x7f080068 and just before debug_white at 0x7f08006a.
     */
    public static final int debugOptions = 0x7f08005f;
    public static final int debugOptionsBackground = 0x7f080060;
    public static final int debugTextScroller = 0x7f080061;
    public static final int debug_blk = 0x7f080062;
    public static final int debug_green = 0x7f080063;
    public static final int debug_logging_off = 0x7f080064;
    public static final int debug_more = 0x7f080065;
    public static final int debug_red = 0x7f080066;
    public static final int debug_text = 0x7f080068;
    public static final int debug_white = 0x7f08006a;
    public static final int decor_content_parent = 0x7f08006b;
    public static final int default_activity_button = 0x7f08006c;
    public static final int design_bottom_sheet = 0x7f08006d;
    public static final int design_menu_item_action_area = 0x7f08006e;
    public static final int design_menu_item_action_area_stub = 0x7f08006f;
    public static final int design_menu_item_text = 0x7f080070;
    public static final int design_navigation_view = 0x7f080071;
    /**
     * The jump from design_navigation_view at 0x7f080071 to edit_query at 0x7f080077 is 6.
     */
    public static final int edit_query = 0x7f080077;
    public static final int edit_text_dummy_for_javascript_keyboard = 0x7f080078;
    public static final int end = 0x7f08007a;
    public static final int end_padder = 0x7f08007b;
    public static final int expand_activities_button = 0x7f08007f;
    public static final int expanded_menu = 0x7f080080;
    public static final int fill = 0x7f080082;
    public static final int fixed = 0x7f080085;
    public static final int forever = 0x7f080086;
    public static final int forward_button = 0x7f080087;
    public static final int ghost_view = 0x7f08008a;
    public static final int hide_textures = 0x7f08008b;
    public static final int hide_textures_button = 0x7f08008c;
    public static final int home = 0x7f08008d;
    public static final int hotspots_button = 0x7f08008f;
    public static final int icon = 0x7f080090;
    public static final int icon_frame = 0x7f080091;
    public static final int icon_group = 0x7f080092;
    public static final int icon_only = 0x7f080093;
    public static final int image = 0x7f080095;
    public static final int info = 0x7f080096;
    public static final int italic = 0x7f080097;
    public static final int item_touch_helper_previous_elevation = 0x7f080098;
    /**
     * The jump from item_touch_helper_previous_elevation at 0x7f080098 to 0x7f0800a3 is 11. It is
     * followed by a step of 3 to left at 0x7f0800a6 and a step of 6 to light at 0x7f0800ac.
     */
    public static final int largeLabel = 0x7f0800a3;
    public static final int left = 0x7f0800a6;
    public static final int light = 0x7f0800ac;
    /**
     * line1 and line3 hold adjacent values, 0x7f0800ad and 0x7f0800ae, so the digit in a name
     * gives no offset.
     */
    public static final int line1 = 0x7f0800ad;
    public static final int line3 = 0x7f0800ae;
    public static final int list = 0x7f0800af;
    public static final int listMode = 0x7f0800b0;
    public static final int list_item = 0x7f0800b1;
    public static final int loading_progress = 0x7f0800b3;
    public static final int masked = 0x7f0800b5;
    public static final int media_actions = 0x7f0800b6;
    public static final int menu_background = 0x7f0800b7;
    public static final int menu_item = 0x7f0800b8;
    public static final int menu_item_icon = 0x7f0800b9;
    public static final int menu_item_text = 0x7f0800ba;
    public static final int mesh_button = 0x7f0800bb;
    public static final int mesh_outline = 0x7f0800bc;
    public static final int message = 0x7f0800bd;
    public static final int mini = 0x7f0800bf;
    public static final int modal_appbar = 0x7f0800c0;
    public static final int modal_html_title = 0x7f0800c1;
    public static final int multiply = 0x7f0800c3;
    public static final int navbar = 0x7f0800c4;
    public static final int navigation_header_container = 0x7f0800c5;
    public static final int none = 0x7f0800c8;
    public static final int normal = 0x7f0800c9;
    public static final int notification_background = 0x7f0800ca;
    public static final int notification_main_column = 0x7f0800cb;
    public static final int notification_main_column_container = 0x7f0800cc;
    public static final int notification_text = 0x7f0800cd;
    public static final int notification_view = 0x7f0800ce;
    /**
     * Twelve fields take twelve consecutive values, from 0x7f0800d2 here to photo_image at
     * 0x7f0800dd.
     */
    public static final int overlayWebViewBorder1 = 0x7f0800d2;
    public static final int overlayWebViewBorder2 = 0x7f0800d3;
    public static final int overlay_loading = 0x7f0800d4;
    public static final int overlay_loading_background = 0x7f0800d5;
    public static final int overlay_web_view = 0x7f0800d6;
    public static final int parallax = 0x7f0800d7;
    public static final int parentPanel = 0x7f0800d8;
    public static final int parent_matrix = 0x7f0800d9;
    public static final int pdfpage_frame = 0x7f0800da;
    public static final int pdfpage_img = 0x7f0800db;
    public static final int pdfrecyclerview = 0x7f0800dc;
    public static final int photo_image = 0x7f0800dd;
    public static final int pin = 0x7f0800de;
    public static final int progress_circular = 0x7f0800e0;
    public static final int progress_horizontal = 0x7f0800e1;
    public static final int progress_text = 0x7f0800e3;
    public static final int radio = 0x7f0800e5;
    public static final int resource_stats = 0x7f0800e8;
    public static final int right = 0x7f0800e9;
    public static final int right_icon = 0x7f0800ea;
    public static final int right_side = 0x7f0800eb;
    public static final int save_image_matrix = 0x7f0800ef;
    public static final int save_non_transition_alpha = 0x7f0800f0;
    public static final int save_scale_type = 0x7f0800f1;
    public static final int screen = 0x7f0800f2;
    public static final int scrollIndicatorDown = 0x7f0800f4;
    /**
     * From scrollIndicatorUp at 0x7f0800f5 to select_dialog_listview at 0x7f080104, 16 fields take
     * 16 consecutive values.
     */
    public static final int scrollIndicatorUp = 0x7f0800f5;
    public static final int scrollView = 0x7f0800f6;
    public static final int scrollable = 0x7f0800f7;
    public static final int search_badge = 0x7f0800f8;
    public static final int search_bar = 0x7f0800f9;
    public static final int search_button = 0x7f0800fa;
    public static final int search_close_btn = 0x7f0800fb;
    public static final int search_edit_frame = 0x7f0800fc;
    public static final int search_go_btn = 0x7f0800fd;
    public static final int search_mag_icon = 0x7f0800fe;
    public static final int search_plate = 0x7f0800ff;
    public static final int search_src_text = 0x7f080100;
    public static final int search_voice_btn = 0x7f080101;
    public static final int seekbar = 0x7f080102;
    public static final int seekbar_value = 0x7f080103;
    public static final int select_dialog_listview = 0x7f080104;
    /**
     * The share_ entries run consecutively from 0x7f080106 to share_top_bar at 0x7f08010a.
     */
    public static final int share_button = 0x7f080106;
    public static final int share_button_container = 0x7f080107;
    public static final int share_tap_hide_top_bar = 0x7f080108;
    public static final int share_thanks_text = 0x7f080109;
    public static final int share_top_bar = 0x7f08010a;
    public static final int shortcut = 0x7f08010c;
    public static final int show_hotspots = 0x7f080110;
    public static final int smallLabel = 0x7f080112;
    public static final int snackbar_action = 0x7f080113;
    public static final int snackbar_text = 0x7f080114;
    public static final int spacer = 0x7f080116;
    /**
     * From spinner at 0x7f080117 to submit_area at 0x7f080120, ten values follow in order. The
     * src_atop, src_in and src_over entries among them are 0x7f080119 to 0x7f08011b.
     */
    public static final int spinner = 0x7f080117;
    public static final int split_action_bar = 0x7f080118;
    public static final int src_atop = 0x7f080119;
    public static final int src_in = 0x7f08011a;
    public static final int src_over = 0x7f08011b;
    public static final int standard = 0x7f08011c;
    public static final int start = 0x7f08011d;
    public static final int status_bar_latest_event_content = 0x7f08011e;
    public static final int submenuarrow = 0x7f08011f;
    public static final int submit_area = 0x7f080120;
    public static final int switchWidget = 0x7f080122;
    public static final int tabMode = 0x7f080127;
    public static final int tag_transition_group = 0x7f08012d;
    public static final int temporary_background = 0x7f08012e;
    public static final int text = 0x7f08012f;
    public static final int text2 = 0x7f080130;
    public static final int textSpacerNoButtons = 0x7f080131;
    public static final int textSpacerNoTitle = 0x7f080132;
    public static final int text_input_password_toggle = 0x7f080134;
    public static final int textinput_counter = 0x7f080135;
    public static final int textinput_error = 0x7f080136;
    /**
     * The jump from textinput_error at 0x7f080136 to time at 0x7f080141 is 11.
     */
    public static final int time = 0x7f080141;
    public static final int title = 0x7f080142;
    public static final int titleDividerNoCustom = 0x7f080143;
    public static final int title_template = 0x7f080144;
    public static final int toolbar = 0x7f080146;
    public static final int top = 0x7f080147;
    public static final int topPanel = 0x7f080148;
    public static final int touch_outside = 0x7f080151;
    /**
     * The five transition_ entries and triangle are consecutive, from 0x7f080152 to 0x7f080157.
     */
    public static final int transition_current_scene = 0x7f080152;
    public static final int transition_layout_save = 0x7f080153;
    public static final int transition_position = 0x7f080154;
    public static final int transition_scene_layoutid_cache = 0x7f080155;
    public static final int transition_transform = 0x7f080156;
    public static final int triangle = 0x7f080157;
    /**
     * The jump from triangle at 0x7f080157 to uniform at 0x7f080161 is 10.
     */
    public static final int uniform = 0x7f080161;
    public static final int up = 0x7f080162;
    public static final int usableScreen = 0x7f080163;
    public static final int video_progressbar = 0x7f080165;
    public static final int videoview = 0x7f080166;
    public static final int view_offset_helper = 0x7f080167;
    public static final int visible = 0x7f080168;
    public static final int webview = 0x7f08016a;
    public static final int wide = 0x7f08016b;
    /**
     * This is the highest value in the class, 0x7f08016d, 2 above wide at 0x7f08016b.
     */
    public static final int wrap_content = 0x7f08016d;
}
