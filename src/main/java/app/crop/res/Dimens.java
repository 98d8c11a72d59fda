/*
 * Holds int identifiers for named dimension entries, each a public static final field read as
 * Dimens.name with no instance needed. Most fields get their value in the declaration. Some ucrop_
 * fields are instead left blank and filled in by the static block at the end. That difference
 * decides whether callers copy the number in at compile time or read the field at run time, as
 * explained where those fields begin. The numbers climb with the sorted names, in runs separated
 * by gaps.
 */
package app.crop.res;

/**
 * The class is final and has only static members, so it serves as a namespace; Java still gives it
 * an implicit public no-argument constructor, so an instance could be made but would hold nothing.
 */
public final class Dimens {
    /**
     * Values in the abc_ block rise by exactly one per field in name order, from 2131100311 here
     * to 2131100388 at the block's end, so its 78 entries take 78 consecutive numbers with no
     * duplicates.
     */
    public static final int abc_action_bar_content_inset_material = 2131100311;
    public static final int abc_action_bar_content_inset_with_nav = 2131100312;
    public static final int abc_action_bar_default_height_material = 2131100313;
    public static final int abc_action_bar_default_padding_end_material = 2131100314;
    public static final int abc_action_bar_default_padding_start_material = 2131100315;
    public static final int abc_action_bar_elevation_material = 2131100316;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100317;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100318;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100319;
    public static final int abc_action_bar_stacked_max_height = 2131100320;
    public static final int abc_action_bar_stacked_tab_max_width = 2131100321;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100322;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100323;
    public static final int abc_action_button_min_height_material = 2131100324;
    public static final int abc_action_button_min_width_material = 2131100325;
    public static final int abc_action_button_min_width_overflow_material = 2131100326;
    public static final int abc_alert_dialog_button_bar_height = 2131100327;
    public static final int abc_alert_dialog_button_dimen = 2131100328;
    public static final int abc_button_inset_horizontal_material = 2131100329;
    public static final int abc_button_inset_vertical_material = 2131100330;
    public static final int abc_button_padding_horizontal_material = 2131100331;
    public static final int abc_button_padding_vertical_material = 2131100332;
    public static final int abc_cascading_menus_min_smallest_width = 2131100333;
    public static final int abc_config_prefDialogWidth = 2131100334;
    public static final int abc_control_corner_material = 2131100335;
    public static final int abc_control_inset_material = 2131100336;
    public static final int abc_control_padding_material = 2131100337;
    public static final int abc_dialog_corner_radius_material = 2131100338;
    public static final int abc_dialog_fixed_height_major = 2131100339;
    public static final int abc_dialog_fixed_height_minor = 2131100340;
    public static final int abc_dialog_fixed_width_major = 2131100341;
    public static final int abc_dialog_fixed_width_minor = 2131100342;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100343;
    public static final int abc_dialog_list_padding_top_no_title = 2131100344;
    public static final int abc_dialog_min_width_major = 2131100345;
    public static final int abc_dialog_min_width_minor = 2131100346;
    public static final int abc_dialog_padding_material = 2131100347;
    public static final int abc_dialog_padding_top_material = 2131100348;
    public static final int abc_dialog_title_divider_material = 2131100349;
    public static final int abc_disabled_alpha_material_dark = 2131100350;
    public static final int abc_disabled_alpha_material_light = 2131100351;
    public static final int abc_dropdownitem_icon_width = 2131100352;
    public static final int abc_dropdownitem_text_padding_left = 2131100353;
    public static final int abc_dropdownitem_text_padding_right = 2131100354;
    public static final int abc_edit_text_inset_bottom_material = 2131100355;
    public static final int abc_edit_text_inset_horizontal_material = 2131100356;
    public static final int abc_edit_text_inset_top_material = 2131100357;
    public static final int abc_floating_window_z = 2131100358;
    public static final int abc_list_item_height_large_material = 2131100359;
    public static final int abc_list_item_height_material = 2131100360;
    public static final int abc_list_item_height_small_material = 2131100361;
    public static final int abc_list_item_padding_horizontal_material = 2131100362;
    public static final int abc_panel_menu_list_width = 2131100363;
    public static final int abc_progress_bar_height_material = 2131100364;
    public static final int abc_search_view_preferred_height = 2131100365;
    public static final int abc_search_view_preferred_width = 2131100366;
    public static final int abc_seekbar_track_background_height_material = 2131100367;
    public static final int abc_seekbar_track_progress_height_material = 2131100368;
    public static final int abc_select_dialog_padding_start_material = 2131100369;
    public static final int abc_switch_padding = 2131100370;
    public static final int abc_text_size_body_1_material = 2131100371;
    public static final int abc_text_size_body_2_material = 2131100372;
    public static final int abc_text_size_button_material = 2131100373;
    public static final int abc_text_size_caption_material = 2131100374;
    public static final int abc_text_size_display_1_material = 2131100375;
    public static final int abc_text_size_display_2_material = 2131100376;
    public static final int abc_text_size_display_3_material = 2131100377;
    public static final int abc_text_size_display_4_material = 2131100378;
    public static final int abc_text_size_headline_material = 2131100379;
    public static final int abc_text_size_large_material = 2131100380;
    public static final int abc_text_size_medium_material = 2131100381;
    public static final int abc_text_size_menu_header_material = 2131100382;
    public static final int abc_text_size_menu_material = 2131100383;
    public static final int abc_text_size_small_material = 2131100384;
    public static final int abc_text_size_subhead_material = 2131100385;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100386;
    public static final int abc_text_size_title_material = 2131100387;
    public static final int abc_text_size_title_material_toolbar = 2131100388;
    /**
     * The compat_ block restarts at 2131100425, leaving 2131100389 through 2131100424 (36 numbers)
     * assigned to no field here, so adding an offset to one field's value does not reliably give
     * another field's value.
     */
    public static final int compat_button_inset_horizontal_material = 2131100425;
    public static final int compat_button_inset_vertical_material = 2131100426;
    public static final int compat_button_padding_horizontal_material = 2131100427;
    public static final int compat_button_padding_vertical_material = 2131100428;
    public static final int compat_control_corner_material = 2131100429;
    public static final int compat_notification_large_icon_max_height = 2131100430;
    public static final int compat_notification_large_icon_max_width = 2131100431;
    /**
     * The alpha-named entries come in two runs, 2131100480 to 2131100481 and 2131100493 to
     * 2131100499, with another gap between the runs.
     */
    public static final int disabled_alpha_material_dark = 2131100480;
    public static final int disabled_alpha_material_light = 2131100481;
    public static final int highlight_alpha_material_colored = 2131100493;
    public static final int highlight_alpha_material_dark = 2131100494;
    public static final int highlight_alpha_material_light = 2131100495;
    public static final int hint_alpha_material_dark = 2131100496;
    public static final int hint_alpha_material_light = 2131100497;
    public static final int hint_pressed_alpha_material_dark = 2131100498;
    public static final int hint_pressed_alpha_material_light = 2131100499;
    /**
     * Notification entries run unbroken from 2131100714 to 2131100728, fifteen fields for fifteen
     * numbers.
     */
    public static final int notification_action_icon_size = 2131100714;
    public static final int notification_action_text_size = 2131100715;
    public static final int notification_big_circle_margin = 2131100716;
    public static final int notification_content_margin_start = 2131100717;
    public static final int notification_large_icon_height = 2131100718;
    public static final int notification_large_icon_width = 2131100719;
    public static final int notification_main_column_padding_top = 2131100720;
    public static final int notification_media_narrow_margin = 2131100721;
    public static final int notification_right_icon_size = 2131100722;
    public static final int notification_right_side_padding_top = 2131100723;
    public static final int notification_small_icon_background_padding = 2131100724;
    public static final int notification_small_icon_size_as_large = 2131100725;
    public static final int notification_subtext_size = 2131100726;
    public static final int notification_top_pad = 2131100727;
    public static final int notification_top_pad_large_text = 2131100728;
    /**
     * Tooltip entries run from 2131100754 to 2131100761, eight consecutive values.
     */
    public static final int tooltip_corner_radius = 2131100754;
    public static final int tooltip_horizontal_padding = 2131100755;
    public static final int tooltip_margin = 2131100756;
    public static final int tooltip_precise_anchor_extra_offset = 2131100757;
    public static final int tooltip_precise_anchor_threshold = 2131100758;
    public static final int tooltip_vertical_padding = 2131100759;
    public static final int tooltip_y_offset_non_touch = 2131100760;
    public static final int tooltip_y_offset_touch = 2131100761;
    /**
     * From here the ucrop_ fields mix two styles. Fields with an inline value are compile-time
     * constants, which javac copies into every class that reads them. Blank finals like this one
     * are not constants: they get their value only when the static block runs, and each read goes
     * through the field.
     */
    public static final int ucrop_default_crop_frame_stoke_width;
    public static final int ucrop_default_crop_grid_stoke_width;
    /**
     * This field sits between blank finals but has its own initializer. Its 2131100764 falls
     * between the static block's 2131100762 and 2131100763 for the two fields above and 2131100765
     * for the next, so the ucrop_ numbers keep name order across both styles.
     */
    public static final int ucrop_default_crop_logo_size = 2131100764;
    public static final int ucrop_default_crop_rect_corner_touch_area_line_length;
    public static final int ucrop_default_crop_rect_corner_touch_threshold;
    public static final int ucrop_default_crop_rect_min_size;
    public static final int ucrop_height_crop_aspect_ratio_text = 2131100768;
    public static final int ucrop_height_divider_shadow = 2131100769;
    /**
     * The static block gives this field 2131100770, which fills the hole between the inline values
     * 2131100769 above and 2131100771 below.
     */
    public static final int ucrop_height_horizontal_wheel_progress_line;
    public static final int ucrop_height_wrapper_controls = 2131100771;
    public static final int ucrop_height_wrapper_states = 2131100772;
    /**
     * The static block sets this to 2131100773, between 2131100772 above and 2131100774 below; a
     * field left blank in the middle of the run keeps its place in the sequence.
     */
    public static final int ucrop_margin_horizontal_wheel_progress_line;
    public static final int ucrop_margin_top_controls_text = 2131100774;
    public static final int ucrop_margin_top_widget_text = 2131100775;
    public static final int ucrop_padding_crop_frame = 2131100776;
    public static final int ucrop_progress_size = 2131100777;
    /**
     * This field gets 2131100778 in the static block, between the inline 2131100777 and
     * 2131100779.
     */
    public static final int ucrop_size_dot_scale_text_view;
    public static final int ucrop_size_wrapper_rotate_button = 2131100779;
    public static final int ucrop_text_size_controls_text = 2131100780;
    public static final int ucrop_text_size_widget_text = 2131100781;
    /**
     * With this field and the next, set to 2131100782 and 2131100783, the ucrop_ run covers every
     * number from 2131100762 upward, one per field, 22 fields in all.
     */
    public static final int ucrop_width_horizontal_wheel_progress_line;
    public static final int ucrop_width_middle_wheel_progress_line;

    static {
        // This block runs once when the class is initialized and must assign each blank final
        // above exactly once; missing or repeating one is a compile error, so a new blank field
        // needs its line here. Reading an inline constant never triggers this block, because that
        // value was already copied into the reader when it was compiled.
        ucrop_default_crop_frame_stoke_width = 2131100762;
        ucrop_default_crop_grid_stoke_width = 2131100763;
        ucrop_default_crop_rect_corner_touch_area_line_length = 2131100765;
        ucrop_default_crop_rect_corner_touch_threshold = 2131100766;
        ucrop_default_crop_rect_min_size = 2131100767;
        ucrop_height_horizontal_wheel_progress_line = 2131100770;
        ucrop_margin_horizontal_wheel_progress_line = 2131100773;
        ucrop_size_dot_scale_text_view = 2131100778;
        ucrop_width_horizontal_wheel_progress_line = 2131100782;
        ucrop_width_middle_wheel_progress_line = 2131100783;
    }
}
