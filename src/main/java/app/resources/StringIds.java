/*
 * Holds only static int constants, each written as a literal. The abstract class cannot be
 * instantiated directly, so the values are read through the class name.
 */
package app.resources;

/**
 * As static final ints initialised by literals, these are compile-time constants that javac copies
 * into every class using them, so changing a value here reaches those classes only once they are
 * recompiled.
 */
public abstract class StringIds {
    /**
     * The abc_ constants form an unbroken run of 27 values, 2132082733 to 2132082759, rising by
     * one per line in declaration order.
     */
    public static final int abc_action_bar_home_description = 2132082733;
    public static final int abc_action_bar_up_description = 2132082734;
    public static final int abc_action_menu_overflow_description = 2132082735;
    public static final int abc_action_mode_done = 2132082736;
    public static final int abc_activity_chooser_view_see_all = 2132082737;
    public static final int abc_activitychooserview_choose_application = 2132082738;
    public static final int abc_capital_off = 2132082739;
    public static final int abc_capital_on = 2132082740;
    public static final int abc_menu_alt_shortcut_label = 2132082741;
    public static final int abc_menu_ctrl_shortcut_label = 2132082742;
    public static final int abc_menu_delete_shortcut_label = 2132082743;
    public static final int abc_menu_enter_shortcut_label = 2132082744;
    public static final int abc_menu_function_shortcut_label = 2132082745;
    public static final int abc_menu_meta_shortcut_label = 2132082746;
    public static final int abc_menu_shift_shortcut_label = 2132082747;
    public static final int abc_menu_space_shortcut_label = 2132082748;
    public static final int abc_menu_sym_shortcut_label = 2132082749;
    public static final int abc_prepend_shortcut_label = 2132082750;
    public static final int abc_search_hint = 2132082751;
    public static final int abc_searchview_description_clear = 2132082752;
    public static final int abc_searchview_description_query = 2132082753;
    public static final int abc_searchview_description_search = 2132082754;
    public static final int abc_searchview_description_submit = 2132082755;
    public static final int abc_searchview_description_voice = 2132082756;
    public static final int abc_shareactionprovider_share_with = 2132082757;
    public static final int abc_shareactionprovider_share_with_application = 2132082758;
    public static final int abc_toolbar_collapse_description = 2132082759;
    /**
     * At 2132082964 this is higher than the 2132082831 declared just after it, so declaration
     * order does not follow numeric order anywhere in this class.
     */
    public static final int appbar_scrolling_view_behavior = 2132082964;

    public static final int additional_permissions_msg = 2132082831;
    public static final int additional_permissions_title = 2132082832;

    /**
     * This value, 2132084297, is greater than those of the three names after it (2132082918 to
     * 2132083059), so the order breaks again here.
     */
    public static final int huawei_permissions_msg = 2132084297;
    public static final int allow = 2132082918;
    public static final int bottom_sheet_behavior = 2132083056;
    public static final int bottomsheet_action_expand_halfway = 2132083059;

    /**
     * Three consecutive values, 2132083254 to 2132083256.
     */
    public static final int character_counter_content_description = 2132083254;
    public static final int character_counter_overflowed_content_description = 2132083255;
    public static final int character_counter_pattern = 2132083256;

    /**
     * These five ascend but with wide gaps between them, for example 2132083332 then 2132083992.
     */
    public static final int clear_text_end_icon_content_description = 2132083332;
    public static final int error_icon_content_description = 2132083992;
    public static final int exposed_dropdown_menu_content_description = 2132084046;
    public static final int fab_transformation_scrim_behavior = 2132084051;
    public static final int fab_transformation_sheet_behavior = 2132084052;

    public static final int grant = 2132084231;

    public static final int hide_bottom_view_on_scroll_behavior = 2132084272;
    public static final int icon_content_description = 2132084302;

    public static final int item_view_role_description = 2132084395;

    /**
     * Consecutive from 2132084480 to 2132084484, then a jump of 7 to 2132084491; no value between
     * can be inferred from its neighbours.
     */
    public static final int m3_ref_typeface_brand_medium = 2132084480;
    public static final int m3_ref_typeface_brand_regular = 2132084481;
    public static final int m3_ref_typeface_plain_medium = 2132084482;
    public static final int m3_ref_typeface_plain_regular = 2132084483;
    public static final int m3_sys_motion_easing_emphasized = 2132084484;
    public static final int m3_sys_motion_easing_linear = 2132084491;
    public static final int m3_sys_motion_easing_standard = 2132084492;
    /**
     * Mostly consecutive from 2132084505 to 2132084526, but 2132084507 and 2132084519 are skipped,
     * and maybe_later follows at 2132084528.
     */
    public static final int material_clock_display_divider = 2132084505;
    public static final int material_clock_toggle_content_description = 2132084506;
    public static final int material_hour_selection = 2132084508;
    public static final int material_hour_suffix = 2132084509;
    public static final int material_minute_selection = 2132084510;
    public static final int material_minute_suffix = 2132084511;
    public static final int material_motion_easing_accelerated = 2132084512;
    public static final int material_motion_easing_decelerated = 2132084513;
    public static final int material_motion_easing_emphasized = 2132084514;
    public static final int material_motion_easing_linear = 2132084515;
    public static final int material_motion_easing_standard = 2132084516;
    public static final int material_slider_range_end = 2132084517;
    public static final int material_slider_range_start = 2132084518;
    public static final int material_timepicker_am = 2132084520;
    public static final int material_timepicker_clock_mode_description = 2132084521;
    public static final int material_timepicker_hour = 2132084522;
    public static final int material_timepicker_minute = 2132084523;
    public static final int material_timepicker_pm = 2132084524;
    public static final int material_timepicker_select_time = 2132084525;
    public static final int material_timepicker_text_input_mode_description = 2132084526;
    public static final int maybe_later = 2132084528;
    /**
     * Gaps run through this group: 2132084630 is followed by 2132084642, several single values are
     * skipped, and it ends with a jump from 2132084681 to 2132084691, so no id can be derived by
     * adding an offset to a nearby one.
     */
    public static final int mtrl_badge_numberless_content_description = 2132084630;
    public static final int mtrl_chip_close_icon_content_description = 2132084642;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132084643;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132084644;
    public static final int mtrl_picker_a11y_next_month = 2132084645;
    public static final int mtrl_picker_a11y_prev_month = 2132084646;
    public static final int mtrl_picker_announce_current_selection = 2132084648;
    public static final int mtrl_picker_cancel = 2132084650;
    public static final int mtrl_picker_confirm = 2132084651;
    public static final int mtrl_picker_date_header_selected = 2132084652;
    public static final int mtrl_picker_date_header_title = 2132084653;
    public static final int mtrl_picker_date_header_unselected = 2132084654;
    public static final int mtrl_picker_day_of_week_column_header = 2132084655;
    public static final int mtrl_picker_invalid_format = 2132084657;
    public static final int mtrl_picker_invalid_format_example = 2132084658;
    public static final int mtrl_picker_invalid_format_use = 2132084659;
    public static final int mtrl_picker_invalid_range = 2132084660;
    public static final int mtrl_picker_navigate_to_year_description = 2132084662;
    public static final int mtrl_picker_out_of_range = 2132084663;
    public static final int mtrl_picker_range_header_only_end_selected = 2132084664;
    public static final int mtrl_picker_range_header_only_start_selected = 2132084665;
    public static final int mtrl_picker_range_header_selected = 2132084666;
    public static final int mtrl_picker_range_header_title = 2132084667;
    public static final int mtrl_picker_range_header_unselected = 2132084668;
    public static final int mtrl_picker_save = 2132084669;
    public static final int mtrl_picker_text_input_date_hint = 2132084671;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132084672;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132084673;
    public static final int mtrl_picker_text_input_day_abbr = 2132084674;
    public static final int mtrl_picker_text_input_month_abbr = 2132084675;
    public static final int mtrl_picker_text_input_year_abbr = 2132084676;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132084678;
    public static final int mtrl_picker_toggle_to_day_selection = 2132084679;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132084680;
    public static final int mtrl_picker_toggle_to_year_selection = 2132084681;
    public static final int mtrl_timepicker_confirm = 2132084691;

    /**
     * Four consecutive values, 2132084949 to 2132084952. password_toggle_content_description below
     * is 2132084947, lower than all four.
     */
    public static final int path_password_eye = 2132084949;
    public static final int path_password_eye_mask_strike_through = 2132084950;
    public static final int path_password_eye_mask_visible = 2132084951;
    public static final int path_password_strike_through = 2132084952;
    public static final int password_toggle_content_description = 2132084947;

    /**
     * These two are the largest values here. Every constant lies between 2132082733 and
     * 2132085467, a spread of 2734, and all stay positive and below Integer.MAX_VALUE.
     */
    public static final int search_menu_title = 2132085264;
    public static final int status_bar_notification_info_overflow = 2132085467;


}
