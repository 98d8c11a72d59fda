/*
 * Maps named view and tag keys to fixed int identifiers, each a public static final field read as
 * Ids.name. Most fields are set in their declarations and are copied into callers at compile time.
 * The blank finals, such as toolbar, ucrop and the image_view_ and text_view_ entries, get their
 * values in the static block at the end and are read from the field at run time. The values climb
 * with the sorted names but leave many gaps, so no identifier can be worked out from another.
 */
package app.crop.res;

/**
 * The class is final with only static members and serves as a namespace; the implicit public
 * constructor makes instances that hold no state.
 */
public final class Ids {
    public static final int accessibility_action_clickable_span = 2131296298;
    /**
     * These entries follow the string order of their suffixes (0, 1, 10 to 19, 2, 20 to 29, 3, 30,
     * 31, 4 to 9), each one above the last. So action_0 plus 2 gives 2131296301, which is
     * action_10, not action_2 (2131296311). A suffix number cannot be turned into an identifier by
     * arithmetic.
     */
    public static final int accessibility_custom_action_0 = 2131296299;
    public static final int accessibility_custom_action_1 = 2131296300;
    public static final int accessibility_custom_action_10 = 2131296301;
    public static final int accessibility_custom_action_11 = 2131296302;
    public static final int accessibility_custom_action_12 = 2131296303;
    public static final int accessibility_custom_action_13 = 2131296304;
    public static final int accessibility_custom_action_14 = 2131296305;
    public static final int accessibility_custom_action_15 = 2131296306;
    public static final int accessibility_custom_action_16 = 2131296307;
    public static final int accessibility_custom_action_17 = 2131296308;
    public static final int accessibility_custom_action_18 = 2131296309;
    public static final int accessibility_custom_action_19 = 2131296310;
    public static final int accessibility_custom_action_2 = 2131296311;
    public static final int accessibility_custom_action_20 = 2131296312;
    public static final int accessibility_custom_action_21 = 2131296313;
    public static final int accessibility_custom_action_22 = 2131296314;
    public static final int accessibility_custom_action_23 = 2131296315;
    public static final int accessibility_custom_action_24 = 2131296316;
    public static final int accessibility_custom_action_25 = 2131296317;
    public static final int accessibility_custom_action_26 = 2131296318;
    public static final int accessibility_custom_action_27 = 2131296319;
    public static final int accessibility_custom_action_28 = 2131296320;
    public static final int accessibility_custom_action_29 = 2131296321;
    public static final int accessibility_custom_action_3 = 2131296322;
    public static final int accessibility_custom_action_30 = 2131296323;
    public static final int accessibility_custom_action_31 = 2131296324;
    public static final int accessibility_custom_action_4 = 2131296325;
    public static final int accessibility_custom_action_5 = 2131296326;
    public static final int accessibility_custom_action_6 = 2131296327;
    public static final int accessibility_custom_action_7 = 2131296328;
    public static final int accessibility_custom_action_8 = 2131296329;
    public static final int accessibility_custom_action_9 = 2131296330;
    /**
     * After action_9 ends at 2131296330, the values jump to 2131296335, and gaps recur through the
     * rest of the list (2131296337 to 2131296339 just below). Neighboring names are not always one
     * apart.
     */
    public static final int action_bar = 2131296335;
    public static final int action_bar_activity_content = 2131296336;
    public static final int action_bar_container = 2131296337;
    public static final int action_bar_root = 2131296339;
    public static final int action_bar_spinner = 2131296340;
    public static final int action_bar_subtitle = 2131296341;
    public static final int action_bar_title = 2131296342;
    public static final int action_container = 2131296346;
    public static final int action_context_bar = 2131296347;
    public static final int action_divider = 2131296350;
    public static final int action_image = 2131296355;
    public static final int action_menu_divider = 2131296356;
    public static final int action_menu_presenter = 2131296357;
    public static final int action_mode_bar = 2131296358;
    public static final int action_mode_bar_stub = 2131296359;
    public static final int action_mode_close_button = 2131296360;
    public static final int action_text = 2131296367;
    public static final int actions = 2131296369;
    public static final int activity_chooser_view_content = 2131296370;
    public static final int add = 2131296371;
    public static final int alertTitle = 2131296386;
    public static final int async = 2131296438;
    public static final int blocking = 2131296469;
    public static final int buttonPanel = 2131296524;
    public static final int checkbox = 2131296559;
    public static final int checked = 2131296561;
    public static final int chronometer = 2131296568;
    public static final int content = 2131296655;
    public static final int contentPanel = 2131296656;
    /**
     * This field holds 2131296663, and the static block gives controls_wrapper the next number,
     * 2131296664, so sort order carries through fields set either way.
     */
    public static final int controls_shadow = 2131296663;
    /**
     * With no initializer this is not a compile-time constant. Reads go through the field and
     * require the class to be initialized. It also cannot serve as a switch case label, because
     * Java requires a constant expression there.
     */
    public static final int controls_wrapper;
    public static final int custom = 2131296670;
    public static final int customPanel = 2131296671;
    public static final int decor_content_parent = 2131296683;
    public static final int default_activity_button = 2131296687;
    public static final int dialog_button = 2131296704;
    public static final int edit_query = 2131296783;
    public static final int expand_activities_button = 2131296840;
    public static final int expanded_menu = 2131296841;
    public static final int forever = 2131296885;
    public static final int ghost_view = 2131296905;
    public static final int ghost_view_holder = 2131296906;
    public static final int group_divider = 2131296921;
    public static final int home = 2131296947;
    public static final int icon = 2131296952;
    public static final int icon_group = 2131296953;
    public static final int image = 2131296960;
    /**
     * The image_view_ run gives crop 2131296975 and then continues from 2131296977 for logo;
     * 2131296976 belongs to none of the fields here.
     */
    public static final int image_view_crop;
    public static final int image_view_logo;
    public static final int image_view_state_aspect_ratio;
    public static final int image_view_state_rotate;
    public static final int image_view_state_scale;
    public static final int info = 2131297031;
    public static final int italic = 2131297043;
    /**
     * The layout_ fields get 2131297059, 2131297063 and 2131297064, so even within one group the
     * numbers are not contiguous.
     */
    public static final int layout_aspect_ratio;
    public static final int layout_rotate_wheel;
    public static final int layout_scale_wheel;
    public static final int line1 = 2131297109;
    public static final int line3 = 2131297124;
    public static final int listMode = 2131297198;
    public static final int list_item = 2131297199;
    /**
     * The static block sets menu_crop to 2131297344 and menu_loader to 2131297346; the inline
     * message follows at 2131297347.
     */
    public static final int menu_crop;
    public static final int menu_loader;
    public static final int message = 2131297347;
    public static final int multiply = 2131297386;
    public static final int none = 2131297518;
    public static final int normal = 2131297519;
    public static final int notification_background = 2131297527;
    public static final int notification_main_column = 2131297528;
    public static final int notification_main_column_container = 2131297529;
    public static final int off = 2131297533;
    public static final int on = 2131297534;
    public static final int parentPanel = 2131297549;
    public static final int parent_matrix = 2131297551;
    public static final int progress_circular = 2131297594;
    public static final int progress_horizontal = 2131297595;
    public static final int radio = 2131297614;
    public static final int right_icon = 2131297736;
    public static final int right_side = 2131297737;
    /**
     * The static block places this at 2131297767, between right_side at 2131297737 and
     * save_non_transition_alpha at 2131297777.
     */
    public static final int rotate_scroll_wheel;
    public static final int save_non_transition_alpha = 2131297777;
    public static final int save_overlay_view = 2131297778;
    /**
     * This field gets 2131297781, between save_overlay_view at 2131297778 and screen at
     * 2131297784.
     */
    public static final int scale_scroll_wheel;
    public static final int screen = 2131297784;
    public static final int scrollIndicatorDown = 2131297786;
    public static final int scrollIndicatorUp = 2131297787;
    public static final int scrollView = 2131297788;
    public static final int search_badge = 2131297800;
    public static final int search_bar = 2131297801;
    public static final int search_button = 2131297802;
    public static final int search_close_btn = 2131297803;
    public static final int search_edit_frame = 2131297804;
    public static final int search_go_btn = 2131297806;
    public static final int search_mag_icon = 2131297808;
    public static final int search_plate = 2131297809;
    public static final int search_src_text = 2131297810;
    public static final int search_voice_btn = 2131297811;
    public static final int select_dialog_listview = 2131297820;
    public static final int shortcut = 2131297831;
    public static final int spacer = 2131297860;
    public static final int split_action_bar = 2131297885;
    public static final int src_atop = 2131297892;
    public static final int src_in = 2131297893;
    public static final int src_over = 2131297894;
    /**
     * The three state_ fields take 2131297900 through 2131297902 in a row.
     */
    public static final int state_aspect_ratio;
    public static final int state_rotate;
    public static final int state_scale;
    public static final int submenuarrow = 2131297912;
    public static final int submit_area = 2131297913;
    public static final int tabMode = 2131297922;
    public static final int tag_accessibility_actions = 2131297926;
    public static final int tag_accessibility_clickable_spans = 2131297927;
    public static final int tag_accessibility_heading = 2131297928;
    public static final int tag_accessibility_pane_title = 2131297929;
    public static final int tag_screen_reader_focusable = 2131297930;
    public static final int tag_transition_group = 2131297931;
    public static final int tag_unhandled_key_event_manager = 2131297932;
    public static final int tag_unhandled_key_listeners = 2131297933;
    public static final int text = 2131297953;
    public static final int text2 = 2131297955;
    public static final int textSpacerNoButtons = 2131297957;
    public static final int textSpacerNoTitle = 2131297958;
    /**
     * The text_view_ fields get 2131297972, 2131297975 and 2131297976, skipping two numbers after
     * the first.
     */
    public static final int text_view_crop;
    public static final int text_view_rotate;
    public static final int text_view_scale;
    public static final int time = 2131297989;
    public static final int title = 2131298018;
    public static final int titleDividerNoCustom = 2131298022;
    public static final int title_template = 2131298042;
    /**
     * The static block gives toolbar 2131298055 and toolbar_title 2131298056; the inline topPanel
     * then jumps to 2131298061.
     */
    public static final int toolbar;
    public static final int toolbar_title;
    public static final int topPanel = 2131298061;
    public static final int transition_current_scene = 2131298074;
    public static final int transition_layout_save = 2131298075;
    public static final int transition_position = 2131298076;
    public static final int transition_scene_layoutid_cache = 2131298077;
    public static final int transition_transform = 2131298078;
    /**
     * These three fields take 2131298459 to 2131298461, directly before the inline unchecked at
     * 2131298462.
     */
    public static final int ucrop;
    public static final int ucrop_frame;
    public static final int ucrop_photobox;
    public static final int unchecked = 2131298462;
    public static final int uniform = 2131298465;
    public static final int up = 2131298469;
    public static final int view_overlay;
    public static final int wrap_content = 2131298538;
    public static final int wrapper_controls = 2131298539;
    /**
     * This field and the next get 2131298540 and 2131298541, fitting between wrapper_controls and
     * wrapper_states so all four wrapper_ numbers run unbroken.
     */
    public static final int wrapper_reset_rotate;
    public static final int wrapper_rotate_by_angle;
    public static final int wrapper_states = 2131298542;

    static {
        // This block runs once at class initialization and must assign every blank final above
        // exactly once, or the class does not compile. Inline constants can be read without it
        // ever running.
        controls_wrapper = 2131296664;
        image_view_crop = 2131296975;
        image_view_logo = 2131296977;
        image_view_state_aspect_ratio = 2131296978;
        image_view_state_rotate = 2131296979;
        image_view_state_scale = 2131296980;
        layout_aspect_ratio = 2131297059;
        layout_rotate_wheel = 2131297063;
        layout_scale_wheel = 2131297064;
        menu_crop = 2131297344;
        menu_loader = 2131297346;
        rotate_scroll_wheel = 2131297767;
        scale_scroll_wheel = 2131297781;
        state_aspect_ratio = 2131297900;
        state_rotate = 2131297901;
        state_scale = 2131297902;
        text_view_crop = 2131297972;
        text_view_rotate = 2131297975;
        text_view_scale = 2131297976;
        toolbar = 2131298055;
        toolbar_title = 2131298056;
        ucrop = 2131298459;
        ucrop_frame = 2131298460;
        ucrop_photobox = 2131298461;
        view_overlay = 2131298506;
        wrapper_reset_rotate = 2131298540;
        wrapper_rotate_by_angle = 2131298541;
    }
}
