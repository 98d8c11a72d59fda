/*
 * Holds named int identifiers, one public static final field per entry, with no methods, so no
 * data flows between members, there is no shared mutable state and no call order matters. Callers
 * read a field by name and hand the number to whatever lookup they use; the class itself does
 * nothing with it. Fields are declared in name order and their values strictly increase from
 * 2131100311 to 2131100761, so no two fields share a value and each one is positive and nonzero.
 * Because every field is a constant expression, each can serve as a switch case label or an int
 * annotation element.
 */
package com.google.android.material;

/**
 * Every field is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Any class that reads one copies the number into its own bytecode when it is compiled.
 * If a value here changes, every class that reads it must be recompiled too, or it will keep the
 * old number with no error at load time.
 */
public final class dimen {
    /**
     * Values rise in step with the field names in alphabetical order. Within a run they often go
     * up by exactly one, but the order of this file is the only thing that guarantees that.
     */
    public static final int abc_action_bar_content_inset_material = 2131100311;
    /**
     * The first abc_ run has no gaps: abc_action_bar_content_inset_material is 2131100311 and
     * abc_dialog_title_divider_material is 2131100349, a difference of 38 across 38 steps, so each
     * value between them belongs to exactly one field in between.
     */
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
    /**
     * abc_config_prefDialogWidth mixes camel case into an underscored prefix. Its place between
     * abc_cascading_menus_min_smallest_width and abc_control_corner_material comes from comparing
     * the names character by character: conf sorts before cont because f comes before t.
     */
    public static final int abc_config_prefDialogWidth = 2131100334;
    public static final int abc_control_corner_material = 2131100335;
    public static final int abc_control_inset_material = 2131100336;
    public static final int abc_control_padding_material = 2131100337;
    public static final int abc_dialog_corner_radius_material = 2131100338;
    /**
     * The four abc_dialog_fixed_ fields run height_major, height_minor, width_major, width_minor
     * at 2131100339 to 2131100342. A height and its matching width are linked by name only;
     * width_major sits two numbers after height_major, not one.
     */
    public static final int abc_dialog_fixed_height_major = 2131100339;
    public static final int abc_dialog_fixed_height_minor = 2131100340;
    public static final int abc_dialog_fixed_width_major = 2131100341;
    public static final int abc_dialog_fixed_width_minor = 2131100342;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100343;
    public static final int abc_dialog_list_padding_top_no_title = 2131100344;
    /**
     * abc_dialog_min_width_major (2131100345) and abc_dialog_min_width_minor (2131100346) are
     * separate from the fixed_width pair above, even though both pairs use the words major and
     * minor.
     */
    public static final int abc_dialog_min_width_major = 2131100345;
    public static final int abc_dialog_min_width_minor = 2131100346;
    public static final int abc_dialog_padding_material = 2131100347;
    public static final int abc_dialog_padding_top_material = 2131100348;
    public static final int abc_dialog_title_divider_material = 2131100349;
    /**
     * The names here describe alpha values, but they are declared as int identifiers like the
     * rest. Whatever number is stored under them has to be read through the same dimension lookup
     * and converted by the caller, not used as an int alpha directly.
     */
    public static final int abc_disabled_alpha_material_dark = 2131100350;
    /**
     * The light entry is the dark entry plus one, 2131100351 against 2131100350. The unprefixed
     * pair further down follows the same pattern at 2131100480 and 2131100481; nothing ties the
     * two pairs together beyond that numbering.
     */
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
    /**
     * The abc_text_size_ group fills 2131100371 to 2131100388 without a gap, eighteen fields.
     * Names that differ only by a trailing number, such as body_1 and body_2 or display_1 to
     * display_4, are numbered in the same order as their suffixes.
     */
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
    /**
     * abc_text_size_subhead_material (2131100385) comes before
     * abc_text_size_subtitle_material_toolbar (2131100386) because subh sorts before subt, so the
     * order follows spelling, not any grouping by widget.
     */
    public static final int abc_text_size_subhead_material = 2131100385;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100386;
    /**
     * When one name is a prefix of another, the shorter name gets the lower number.
     * abc_text_size_title_material is 2131100387 and abc_text_size_title_material_toolbar is
     * 2131100388; design_snackbar_padding_vertical and its _2lines form follow the same rule.
     */
    public static final int abc_text_size_title_material = 2131100387;
    public static final int abc_text_size_title_material_toolbar = 2131100388;
    /**
     * The numbering is not contiguous. action_bar_size is 2131100389 and the next field is
     * 2131100394, a step of 5. Never work out one identifier by adding an offset to another;
     * always name the field.
     */
    public static final int action_bar_size = 2131100389;
    /**
     * After this entry the next value is 2131100405 rather than 2131100395. Any table or switch
     * that assumes dense numbering from an earlier entry would map these later fields to the wrong
     * slot.
     */
    public static final int appcompat_dialog_background_inset = 2131100394;
    /**
     * The cardview_ block takes 2131100405 to 2131100407. The next field,
     * compat_button_inset_horizontal_material, jumps to 2131100425, leaving a gap of 18 values
     * that no field uses.
     */
    public static final int cardview_compat_inset_shadow = 2131100405;
    public static final int cardview_default_elevation = 2131100406;
    public static final int cardview_default_radius = 2131100407;
    /**
     * The compat_ block runs from 2131100425 to 2131100431 with no gap. Its button and control
     * entries mirror abc_ names such as abc_button_inset_horizontal_material at 2131100329, but
     * the two sets share no values.
     */
    public static final int compat_button_inset_horizontal_material = 2131100425;
    public static final int compat_button_inset_vertical_material = 2131100426;
    public static final int compat_button_padding_horizontal_material = 2131100427;
    public static final int compat_button_padding_vertical_material = 2131100428;
    public static final int compat_control_corner_material = 2131100429;
    /**
     * compat_notification_large_icon_max_height and max_width (2131100430, 2131100431) are
     * separate fields from notification_large_icon_height and width further down (2131100718,
     * 2131100719), not aliases of them.
     */
    public static final int compat_notification_large_icon_max_height = 2131100430;
    public static final int compat_notification_large_icon_max_width = 2131100431;
    /**
     * default_dimension sits at 2131100433 and skips 2131100432. The design_ block then starts
     * right after it at 2131100434.
     */
    public static final int default_dimension = 2131100433;
    /**
     * The design_ run has no gaps from 2131100434 to 2131100479 and continues without a break into
     * the unprefixed disabled_ pair at 2131100480 and 2131100481.
     */
    public static final int design_appbar_elevation = 2131100434;
    public static final int design_bottom_navigation_active_item_max_width = 2131100435;
    public static final int design_bottom_navigation_active_item_min_width = 2131100436;
    public static final int design_bottom_navigation_active_text_size = 2131100437;
    public static final int design_bottom_navigation_elevation = 2131100438;
    public static final int design_bottom_navigation_height = 2131100439;
    public static final int design_bottom_navigation_icon_size = 2131100440;
    public static final int design_bottom_navigation_item_max_width = 2131100441;
    public static final int design_bottom_navigation_item_min_width = 2131100442;
    public static final int design_bottom_navigation_margin = 2131100443;
    public static final int design_bottom_navigation_shadow_height = 2131100444;
    public static final int design_bottom_navigation_text_size = 2131100445;
    public static final int design_bottom_sheet_elevation = 2131100446;
    public static final int design_bottom_sheet_modal_elevation = 2131100447;
    public static final int design_bottom_sheet_peek_height_min = 2131100448;
    /**
     * The design_fab_ fields occupy 2131100449 to 2131100455. Their mtrl_fab_ counterparts sit far
     * away: mtrl_fab_translation_z_pressed is 2131100660 against 2131100455 here, 205 apart, so
     * switching the prefix changes the identifier completely.
     */
    public static final int design_fab_border_width = 2131100449;
    public static final int design_fab_elevation = 2131100450;
    public static final int design_fab_image_size = 2131100451;
    public static final int design_fab_size_mini = 2131100452;
    public static final int design_fab_size_normal = 2131100453;
    public static final int design_fab_translation_z_hovered_focused = 2131100454;
    public static final int design_fab_translation_z_pressed = 2131100455;
    public static final int design_navigation_elevation = 2131100456;
    public static final int design_navigation_icon_padding = 2131100457;
    public static final int design_navigation_icon_size = 2131100458;
    public static final int design_navigation_item_horizontal_padding = 2131100459;
    public static final int design_navigation_item_icon_padding = 2131100460;
    public static final int design_navigation_max_width = 2131100461;
    public static final int design_navigation_padding_bottom = 2131100462;
    public static final int design_navigation_separator_vertical_padding = 2131100463;
    public static final int design_snackbar_action_inline_max_width = 2131100464;
    /**
     * design_snackbar_action_text_color_alpha (2131100465) and
     * mtrl_snackbar_action_text_color_alpha (2131100690) share a suffix but differ by 225. Code
     * that reads one does not see the other.
     */
    public static final int design_snackbar_action_text_color_alpha = 2131100465;
    public static final int design_snackbar_background_corner_radius = 2131100466;
    public static final int design_snackbar_elevation = 2131100467;
    public static final int design_snackbar_extra_spacing_horizontal = 2131100468;
    public static final int design_snackbar_max_width = 2131100469;
    public static final int design_snackbar_min_width = 2131100470;
    public static final int design_snackbar_padding_horizontal = 2131100471;
    public static final int design_snackbar_padding_vertical = 2131100472;
    public static final int design_snackbar_padding_vertical_2lines = 2131100473;
    public static final int design_snackbar_text_size = 2131100474;
    public static final int design_tab_max_width = 2131100475;
    public static final int design_tab_scrollable_min_width = 2131100476;
    public static final int design_tab_text_size = 2131100477;
    public static final int design_tab_text_size_2line = 2131100478;
    public static final int design_textinput_caption_translate_y = 2131100479;
    /**
     * These two names duplicate the abc_ entries above without the prefix, yet the identifiers
     * differ (2131100480 against 2131100350). Code that compares identifiers will treat them as
     * separate entries, so pick the field that matches the lookup actually wanted.
     */
    public static final int disabled_alpha_material_dark = 2131100480;
    /**
     * The offset from each abc_ alpha field to its unprefixed twin is 130 for both pairs: dark
     * goes from 2131100350 to 2131100480 and light from 2131100351 to 2131100481.
     */
    public static final int disabled_alpha_material_light = 2131100481;
    /**
     * The fastscroll_ fields start at 2131100485, leaving 2131100482 to 2131100484 unused, and run
     * without a gap to 2131100487.
     */
    public static final int fastscroll_default_thickness = 2131100485;
    public static final int fastscroll_margin = 2131100486;
    public static final int fastscroll_minimum_range = 2131100487;
    /**
     * The highlight and hint entries come in dark and light pairs with adjacent numbers. Swapping
     * which one of a pair is read gives no compile error, because both are plain ints.
     */
    public static final int highlight_alpha_material_colored = 2131100493;
    /**
     * The highlight_ trio runs colored, dark, light at 2131100493 to 2131100495. Colored comes
     * first only because c sorts before d, so the lowest of the three is not a dark or light
     * variant.
     */
    public static final int highlight_alpha_material_dark = 2131100494;
    public static final int highlight_alpha_material_light = 2131100495;
    /**
     * The plain hint_ pair (2131100496, 2131100497) comes before the hint_pressed_ pair
     * (2131100498, 2131100499) because hint_alpha sorts before hint_pressed. The compiler cannot
     * catch reading the pressed pair in place of the plain one.
     */
    public static final int hint_alpha_material_dark = 2131100496;
    public static final int hint_alpha_material_light = 2131100497;
    public static final int hint_pressed_alpha_material_dark = 2131100498;
    public static final int hint_pressed_alpha_material_light = 2131100499;
    /**
     * The item_touch_helper_ fields skip 2131100500 and take 2131100501 to 2131100503. Names that
     * speak of velocity and per-frame scrolling say nothing of the unit the stored value uses; any
     * conversion belongs to the caller.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100501;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131100502;
    public static final int item_touch_helper_swipe_escape_velocity = 2131100503;
    /**
     * These emphasis entries are named as levels, not sizes. Like the alpha fields, they go
     * through the same identifier lookup, and the conversion is left to the caller.
     */
    public static final int material_emphasis_disabled = 2131100504;
    /**
     * material_emphasis_high_type (2131100505) lies between disabled (2131100504) and medium
     * (2131100506) because of spelling, so the numbers do not rank the emphasis levels.
     */
    public static final int material_emphasis_high_type = 2131100505;
    public static final int material_emphasis_medium = 2131100506;
    /**
     * The two material_text_view_test_line_height fields carry test in the middle of the name, not
     * as a prefix, and are public like the rest. The _override field is the plain one plus one:
     * 2131100508 against 2131100507.
     */
    public static final int material_text_view_test_line_height = 2131100507;
    public static final int material_text_view_test_line_height_override = 2131100508;
    /**
     * The numbering jumps from 2131100508 to 2131100548 here, a gap of 40. Ranges such as "all
     * mtrl_ fields lie between X and Y" cannot be inferred from position in this file.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131100548;
    /**
     * The four mtrl_alert_dialog_background_inset_ sides are numbered bottom, end, start, top from
     * 2131100548 to 2131100551. That order is alphabetical, not a geometric order around the box.
     */
    public static final int mtrl_alert_dialog_background_inset_end = 2131100549;
    public static final int mtrl_alert_dialog_background_inset_start = 2131100550;
    public static final int mtrl_alert_dialog_background_inset_top = 2131100551;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131100552;
    /**
     * The mtrl_badge_ fields fill 2131100553 to 2131100558. mtrl_badge_radius (2131100555) and
     * mtrl_badge_with_text_radius (2131100558) are separate constants even though only the words
     * with_text differ.
     */
    public static final int mtrl_badge_horizontal_edge_offset = 2131100553;
    public static final int mtrl_badge_long_text_horizontal_padding = 2131100554;
    public static final int mtrl_badge_radius = 2131100555;
    public static final int mtrl_badge_text_horizontal_edge_offset = 2131100556;
    public static final int mtrl_badge_text_size = 2131100557;
    public static final int mtrl_badge_with_text_radius = 2131100558;
    /**
     * The naming style changes inside a single prefix: fabOffsetEndMode uses camel case while its
     * neighbours use underscores. Both are ordinary Java identifiers, and a reference must match
     * the field name exactly as written.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131100559;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode (2131100559) sits before
     * mtrl_bottomappbar_fab_bottom_margin (2131100560). By character code, capital O is 79 and
     * underscore is 95, so the camel-case name sorts first.
     */
    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131100560;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131100561;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131100562;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131100563;
    public static final int mtrl_bottomappbar_height = 2131100564;
    /**
     * The mtrl_btn_ run covers 2131100565 to 2131100586 without a gap. mtrl_btn_z is last at
     * 2131100586 only because z sorts after every other letter; the related mtrl_btn_elevation is
     * 2131100569.
     */
    public static final int mtrl_btn_corner_radius = 2131100565;
    public static final int mtrl_btn_dialog_btn_min_width = 2131100566;
    public static final int mtrl_btn_disabled_elevation = 2131100567;
    public static final int mtrl_btn_disabled_z = 2131100568;
    public static final int mtrl_btn_elevation = 2131100569;
    public static final int mtrl_btn_focused_z = 2131100570;
    public static final int mtrl_btn_hovered_z = 2131100571;
    public static final int mtrl_btn_icon_btn_padding_left = 2131100572;
    public static final int mtrl_btn_icon_padding = 2131100573;
    public static final int mtrl_btn_inset = 2131100574;
    public static final int mtrl_btn_letter_spacing = 2131100575;
    public static final int mtrl_btn_padding_bottom = 2131100576;
    public static final int mtrl_btn_padding_left = 2131100577;
    public static final int mtrl_btn_padding_right = 2131100578;
    public static final int mtrl_btn_padding_top = 2131100579;
    public static final int mtrl_btn_pressed_z = 2131100580;
    public static final int mtrl_btn_stroke_size = 2131100581;
    public static final int mtrl_btn_text_btn_icon_padding = 2131100582;
    public static final int mtrl_btn_text_btn_padding_left = 2131100583;
    public static final int mtrl_btn_text_btn_padding_right = 2131100584;
    public static final int mtrl_btn_text_size = 2131100585;
    public static final int mtrl_btn_z = 2131100586;
    /**
     * The mtrl_calendar_ fields run without gaps from 2131100587 to 2131100627, 41 values. Each
     * fullscreen variant that has a plain twin comes right after it, for example header_height at
     * 2131100602 and header_height_fullscreen at 2131100603.
     */
    public static final int mtrl_calendar_action_height = 2131100587;
    public static final int mtrl_calendar_action_padding = 2131100588;
    public static final int mtrl_calendar_bottom_padding = 2131100589;
    public static final int mtrl_calendar_content_padding = 2131100590;
    public static final int mtrl_calendar_day_corner = 2131100591;
    public static final int mtrl_calendar_day_height = 2131100592;
    public static final int mtrl_calendar_day_horizontal_padding = 2131100593;
    public static final int mtrl_calendar_day_today_stroke = 2131100594;
    public static final int mtrl_calendar_day_vertical_padding = 2131100595;
    public static final int mtrl_calendar_day_width = 2131100596;
    public static final int mtrl_calendar_days_of_week_height = 2131100597;
    public static final int mtrl_calendar_dialog_background_inset = 2131100598;
    public static final int mtrl_calendar_header_content_padding = 2131100599;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131100600;
    public static final int mtrl_calendar_header_divider_thickness = 2131100601;
    public static final int mtrl_calendar_header_height = 2131100602;
    public static final int mtrl_calendar_header_height_fullscreen = 2131100603;
    public static final int mtrl_calendar_header_selection_line_height = 2131100604;
    public static final int mtrl_calendar_header_text_padding = 2131100605;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131100606;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131100607;
    public static final int mtrl_calendar_landscape_header_width = 2131100608;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131100609;
    public static final int mtrl_calendar_month_horizontal_padding = 2131100610;
    public static final int mtrl_calendar_month_vertical_padding = 2131100611;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131100612;
    public static final int mtrl_calendar_navigation_height = 2131100613;
    public static final int mtrl_calendar_navigation_top_padding = 2131100614;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131100615;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131100616;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131100617;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131100618;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131100619;
    public static final int mtrl_calendar_text_input_padding_top = 2131100620;
    public static final int mtrl_calendar_title_baseline_to_top = 2131100621;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131100622;
    public static final int mtrl_calendar_year_corner = 2131100623;
    public static final int mtrl_calendar_year_height = 2131100624;
    public static final int mtrl_calendar_year_horizontal_padding = 2131100625;
    public static final int mtrl_calendar_year_vertical_padding = 2131100626;
    public static final int mtrl_calendar_year_width = 2131100627;
    /**
     * The mtrl_card_ group takes 2131100628 to 2131100633, continuing straight on from the last
     * calendar field with no gap.
     */
    public static final int mtrl_card_checked_icon_margin = 2131100628;
    public static final int mtrl_card_checked_icon_size = 2131100629;
    public static final int mtrl_card_corner_radius = 2131100630;
    public static final int mtrl_card_dragged_z = 2131100631;
    public static final int mtrl_card_elevation = 2131100632;
    public static final int mtrl_card_spacing = 2131100633;
    public static final int mtrl_chip_pressed_translation_z = 2131100634;
    public static final int mtrl_chip_text_size = 2131100635;
    public static final int mtrl_edittext_rectangle_top_offset = 2131100636;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131100637;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131100638;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131100639;
    /**
     * The mtrl_extended_fab_ fields run from 2131100640 to 2131100656. Padding fields with and
     * without _icon come in adjacent pairs: end_padding at 2131100645 then end_padding_icon at
     * 2131100646, and likewise start at 2131100651 and 2131100652.
     */
    public static final int mtrl_extended_fab_bottom_padding = 2131100640;
    public static final int mtrl_extended_fab_corner_radius = 2131100641;
    public static final int mtrl_extended_fab_disabled_elevation = 2131100642;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131100643;
    public static final int mtrl_extended_fab_elevation = 2131100644;
    public static final int mtrl_extended_fab_end_padding = 2131100645;
    public static final int mtrl_extended_fab_end_padding_icon = 2131100646;
    public static final int mtrl_extended_fab_icon_size = 2131100647;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131100648;
    public static final int mtrl_extended_fab_min_height = 2131100649;
    public static final int mtrl_extended_fab_min_width = 2131100650;
    public static final int mtrl_extended_fab_start_padding = 2131100651;
    public static final int mtrl_extended_fab_start_padding_icon = 2131100652;
    public static final int mtrl_extended_fab_top_padding = 2131100653;
    /**
     * The three extended fab translation_z fields run base, hovered_focused, pressed at 2131100654
     * to 2131100656. Base comes first by spelling, not because the other two build on it.
     */
    public static final int mtrl_extended_fab_translation_z_base = 2131100654;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131100655;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131100656;
    public static final int mtrl_fab_elevation = 2131100657;
    /**
     * mtrl_fab_min_touch_target (2131100658), mtrl_large_touch_target (2131100665) and
     * mtrl_min_touch_target_size (2131100670) are three unrelated constants despite the shared
     * touch-target wording.
     */
    public static final int mtrl_fab_min_touch_target = 2131100658;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131100659;
    public static final int mtrl_fab_translation_z_pressed = 2131100660;
    /**
     * The ripple alpha fields come in high and low sets of four states each: default, focused,
     * hovered and pressed. Their numbers run in the same state order in both sets, but each one is
     * a separate constant.
     */
    public static final int mtrl_high_ripple_default_alpha = 2131100661;
    public static final int mtrl_high_ripple_focused_alpha = 2131100662;
    public static final int mtrl_high_ripple_hovered_alpha = 2131100663;
    public static final int mtrl_high_ripple_pressed_alpha = 2131100664;
    /**
     * mtrl_large_touch_target falls between the ripple sets because large sorts between high and
     * low. As a result, each low ripple field is its high counterpart plus five, not four: high
     * default is 2131100661 and low default is 2131100666.
     */
    public static final int mtrl_large_touch_target = 2131100665;
    public static final int mtrl_low_ripple_default_alpha = 2131100666;
    public static final int mtrl_low_ripple_focused_alpha = 2131100667;
    public static final int mtrl_low_ripple_hovered_alpha = 2131100668;
    public static final int mtrl_low_ripple_pressed_alpha = 2131100669;
    public static final int mtrl_min_touch_target_size = 2131100670;
    /**
     * mtrl_navigation_item_horizontal_padding (2131100672) and
     * design_navigation_item_horizontal_padding (2131100459) are different fields with the same
     * suffix.
     */
    public static final int mtrl_navigation_elevation = 2131100671;
    public static final int mtrl_navigation_item_horizontal_padding = 2131100672;
    public static final int mtrl_navigation_item_icon_padding = 2131100673;
    public static final int mtrl_navigation_item_icon_size = 2131100674;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131100675;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131100676;
    /**
     * The three mtrl_shape_corner_size_ fields are numbered large, medium, small at 2131100677 to
     * 2131100679. That order comes from the letters l, m and s, not from the sizes stored under
     * them.
     */
    public static final int mtrl_shape_corner_size_large_component = 2131100677;
    public static final int mtrl_shape_corner_size_medium_component = 2131100678;
    public static final int mtrl_shape_corner_size_small_component = 2131100679;
    /**
     * The mtrl_slider_ group runs from 2131100680 to 2131100689. mtrl_slider_widget_height is its
     * last entry because w follows t in the track_ names.
     */
    public static final int mtrl_slider_halo_radius = 2131100680;
    public static final int mtrl_slider_label_padding = 2131100681;
    public static final int mtrl_slider_label_radius = 2131100682;
    public static final int mtrl_slider_label_square_side = 2131100683;
    public static final int mtrl_slider_thumb_elevation = 2131100684;
    public static final int mtrl_slider_thumb_radius = 2131100685;
    public static final int mtrl_slider_track_height = 2131100686;
    public static final int mtrl_slider_track_side_padding = 2131100687;
    public static final int mtrl_slider_track_top = 2131100688;
    public static final int mtrl_slider_widget_height = 2131100689;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131100690;
    public static final int mtrl_snackbar_background_corner_radius = 2131100691;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131100692;
    public static final int mtrl_snackbar_margin = 2131100693;
    public static final int mtrl_switch_thumb_elevation = 2131100694;
    /**
     * In the mtrl_textinput_ run, medium (2131100695) precedes small (2131100696) and default
     * (2131100698) precedes focused (2131100699); each pair is ordered by spelling.
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 2131100695;
    public static final int mtrl_textinput_box_corner_radius_small = 2131100696;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131100697;
    public static final int mtrl_textinput_box_stroke_width_default = 2131100698;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131100699;
    public static final int mtrl_textinput_counter_margin_start = 2131100700;
    public static final int mtrl_textinput_end_icon_margin_start = 2131100701;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131100702;
    public static final int mtrl_textinput_start_icon_margin_end = 2131100703;
    public static final int mtrl_toolbar_default_height = 2131100704;
    /**
     * The mtrl_tooltip_ fields (2131100705 to 2131100709) use camel-case suffixes, while the
     * unprefixed tooltip_ group at the end uses underscores. mtrl_tooltip_cornerSize and
     * tooltip_corner_radius are 48 apart and not interchangeable.
     */
    public static final int mtrl_tooltip_arrowSize = 2131100705;
    public static final int mtrl_tooltip_cornerSize = 2131100706;
    public static final int mtrl_tooltip_minHeight = 2131100707;
    public static final int mtrl_tooltip_minWidth = 2131100708;
    public static final int mtrl_tooltip_padding = 2131100709;
    /**
     * mtrl_transition_shared_axis_slide_distance ends the mtrl_ range at 2131100710. Counting from
     * mtrl_alert_dialog_background_inset_bottom at 2131100548, that range holds 163 values without
     * a gap.
     */
    public static final int mtrl_transition_shared_axis_slide_distance = 2131100710;
    /**
     * Another gap: the value goes from 2131100710 to 2131100714. The notification_ block starts at
     * its own number, not one past the last mtrl_ field.
     */
    public static final int notification_action_icon_size = 2131100714;
    /**
     * The notification_ run has no gaps from 2131100714 to 2131100728, fifteen fields.
     */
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
    /**
     * notification_top_pad (2131100727) and notification_top_pad_large_text (2131100728) follow
     * the prefix rule, with the shorter name taking the lower number.
     */
    public static final int notification_top_pad = 2131100727;
    /**
     * After this field the numbering jumps by 20 to the test_ entry at 2131100748, so no field in
     * the class uses 2131100729 to 2131100747.
     */
    public static final int notification_top_pad_large_text = 2131100728;
    /**
     * The test_ prefix is part of the name only. This field is public, static and final like every
     * other one, so nothing in the class limits where it can be read.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131100748;
    /**
     * The final tooltip_ group starts six numbers after the test_ entry, at 2131100754 rather than
     * 2131100749. The largest identifier in the class is the last field, 2131100761, so no field
     * can be larger.
     */
    public static final int tooltip_corner_radius = 2131100754;
    /**
     * The tooltip_ run from 2131100754 to 2131100761 has no gaps. Its precise_anchor fields,
     * extra_offset at 2131100757 and threshold at 2131100758, are adjacent but separate values.
     */
    public static final int tooltip_horizontal_padding = 2131100755;
    public static final int tooltip_margin = 2131100756;
    public static final int tooltip_precise_anchor_extra_offset = 2131100757;
    public static final int tooltip_precise_anchor_threshold = 2131100758;
    public static final int tooltip_vertical_padding = 2131100759;
    /**
     * tooltip_y_offset_non_touch (2131100760) comes before tooltip_y_offset_touch (2131100761)
     * because n sorts before t, so within the pair the touch variant has the higher number.
     */
    public static final int tooltip_y_offset_non_touch = 2131100760;
    public static final int tooltip_y_offset_touch = 2131100761;
}
