/*
 * Holds a flat table of named int constants, one per drawable name, for other code to pass
 * wherever an int identifier is expected. Most fields are compile-time constants: the Java
 * compiler copies their literal values into every class that reads them, so reading them never
 * touches this class at run time. A smaller set of fields have no initializer and get their values
 * in the static block at the end. That makes them ordinary static reads, which trigger class
 * initialization on first access. No methods exist; the class only groups values under one name.
 */
package ui.drawables;

/**
 * Declared abstract so it is not instantiated directly. It declares no constructor, so the
 * implicit one still lets a subclass extend it, and because every field is static an instance
 * would carry nothing.
 */
public abstract class DrawableIds {
    /**
     * In this first block the values rise with the alphabetical order of the names, from
     * 2131230782 here to 2131231714 at tooltip_frame_light, but they skip numbers. For example,
     * 2131230786, between abc_btn_check_material (2131230785) and abc_btn_check_to_on_mtrl_000
     * (2131230787), is held by abc_btn_check_material_anim further down, so a gap here is not a
     * free value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230782;
    public static final int abc_action_bar_item_background_material = 2131230783;
    public static final int abc_btn_borderless_material = 2131230784;
    public static final int abc_btn_check_material = 2131230785;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230787;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230788;
    public static final int abc_btn_colored_material = 2131230789;
    public static final int abc_btn_radio_material = 2131230791;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230793;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230794;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230795;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230796;
    public static final int abc_cab_background_internal_bg = 2131230797;
    public static final int abc_cab_background_top_material = 2131230798;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230799;
    public static final int abc_control_background_material = 2131230800;
    public static final int abc_dialog_material_background = 2131230801;
    public static final int abc_ic_ab_back_material = 2131230803;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230804;
    public static final int abc_ic_clear_material = 2131230805;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230806;
    public static final int abc_ic_go_search_api_material = 2131230807;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230808;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230809;
    public static final int abc_ic_menu_overflow_material = 2131230810;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230811;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230812;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230813;
    public static final int abc_ic_search_api_material = 2131230814;
    public static final int abc_ic_voice_search_api_material = 2131230815;
    public static final int abc_item_background_holo_dark = 2131230816;
    public static final int abc_item_background_holo_light = 2131230817;
    public static final int abc_list_divider_material = 2131230818;
    public static final int abc_list_divider_mtrl_alpha = 2131230819;
    public static final int abc_list_focused_holo = 2131230820;
    public static final int abc_list_longpressed_holo = 2131230821;
    public static final int abc_list_pressed_holo_dark = 2131230822;
    public static final int abc_list_pressed_holo_light = 2131230823;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230824;
    public static final int abc_list_selector_background_transition_holo_light = 2131230825;
    public static final int abc_list_selector_disabled_holo_dark = 2131230826;
    public static final int abc_list_selector_disabled_holo_light = 2131230827;
    public static final int abc_list_selector_holo_dark = 2131230828;
    public static final int abc_list_selector_holo_light = 2131230829;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230830;
    public static final int abc_popup_background_mtrl_mult = 2131230831;
    public static final int abc_ratingbar_indicator_material = 2131230832;
    public static final int abc_ratingbar_material = 2131230833;
    public static final int abc_ratingbar_small_material = 2131230834;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230835;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230836;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230837;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230838;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230839;
    public static final int abc_seekbar_thumb_material = 2131230840;
    public static final int abc_seekbar_tick_mark_material = 2131230841;
    public static final int abc_seekbar_track_material = 2131230842;
    public static final int abc_spinner_mtrl_am_alpha = 2131230843;
    /**
     * 2131230844, skipped between abc_spinner_mtrl_am_alpha and this field, belongs to
     * abc_spinner_textfield_background_material in the second block.
     */
    public static final int abc_star_black_48dp = 2131230845;
    public static final int abc_star_half_black_48dp = 2131230846;
    public static final int abc_switch_thumb_material = 2131230847;
    public static final int abc_switch_track_mtrl_alpha = 2131230848;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230850;
    public static final int abc_text_cursor_material = 2131230851;
    public static final int abc_text_select_handle_left_mtrl = 2131230852;
    public static final int abc_text_select_handle_middle_mtrl = 2131230853;
    public static final int abc_text_select_handle_right_mtrl = 2131230854;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230855;
    public static final int abc_textfield_default_mtrl_alpha = 2131230856;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230857;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230858;
    public static final int abc_vector_test = 2131230860;
    public static final int avd_hide_password = 2131230873;
    public static final int avd_show_password = 2131230874;
    public static final int design_fab_background = 2131230943;
    public static final int design_ic_visibility = 2131230944;
    public static final int design_ic_visibility_off = 2131230945;
    public static final int design_snackbar_background = 2131230947;
    /**
     * The jump from 2131230947 to 2131231310 spans values used elsewhere in the class, such as
     * 2131231239 for ic_arrow_back_black_24, which is set in the static block.
     */
    public static final int ic_clear_black_24 = 2131231310;
    public static final int ic_clock_black_24dp = 2131231314;
    public static final int ic_keyboard_black_24dp = 2131231384;
    public static final int ic_m3_chip_check = 2131231396;
    public static final int ic_m3_chip_checked_circle = 2131231397;
    public static final int ic_m3_chip_close = 2131231398;
    public static final int ic_mtrl_checked_circle = 2131231424;
    public static final int ic_mtrl_chip_checked_black = 2131231425;
    public static final int ic_mtrl_chip_checked_circle = 2131231426;
    public static final int ic_mtrl_chip_close_circle = 2131231427;
    public static final int m3_avd_hide_password = 2131231575;
    public static final int m3_avd_show_password = 2131231576;
    public static final int m3_bottom_sheet_drag_handle = 2131231577;
    public static final int m3_popupmenu_background_overlay = 2131231579;
    public static final int m3_radiobutton_ripple = 2131231580;
    public static final int m3_selection_control_ripple = 2131231581;
    public static final int m3_tabs_background = 2131231582;
    public static final int m3_tabs_line_indicator = 2131231583;
    public static final int m3_tabs_rounded_line_indicator = 2131231584;
    public static final int m3_tabs_transparent_background = 2131231585;
    public static final int mtrl_bottomsheet_drag_handle = 2131231604;
    public static final int mtrl_ic_arrow_drop_down = 2131231617;
    public static final int mtrl_ic_arrow_drop_up = 2131231618;
    public static final int mtrl_ic_check_mark = 2131231620;
    public static final int mtrl_ic_checkbox_checked = 2131231621;
    public static final int mtrl_ic_checkbox_unchecked = 2131231622;
    public static final int mtrl_ic_error = 2131231623;
    public static final int mtrl_ic_indeterminate = 2131231624;
    public static final int mtrl_tabs_default_indicator = 2131231640;
    public static final int test_level_drawable = 2131231709;
    public static final int tooltip_frame_dark = 2131231713;
    public static final int tooltip_frame_light = 2131231714;

    /**
     * The second block fills gaps left in the first block. Unlike it, it is not kept in ascending
     * order: 2131230792 for abc_btn_radio_material_anim comes before 2131230790 for
     * abc_btn_default_mtrl_shape, so position here gives no hint of neighbouring values.
     */
    public static final int abc_btn_check_material_anim = 2131230786;
    public static final int abc_btn_radio_material_anim = 2131230792;
    public static final int abc_btn_default_mtrl_shape = 2131230790;
    public static final int abc_edit_text_material = 2131230802;
    public static final int abc_spinner_textfield_background_material = 2131230844;
    public static final int abc_tab_indicator_material = 2131230849;
    public static final int abc_textfield_search_material = 2131230859;
    public static final int btn_checkbox_checked_mtrl = 2131230887;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230888;
    public static final int btn_checkbox_unchecked_mtrl = 2131230889;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230890;
    public static final int btn_radio_off_mtrl = 2131230891;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;
    public static final int btn_radio_on_mtrl = 2131230893;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;
    /**
     * Blank final with no initializer, so it is not a constant variable. Readers fetch it from
     * this class at run time, and it cannot serve as a switch case label. Its value comes from the
     * static block, which must assign it exactly once or the class will not compile.
     */
    public static final int design_password_eye;
    public static final int ic_arrow_back_black_24;
    public static final int ic_search_black_24;
    /**
     * Initialized inline, so unlike design_password_eye above it, this value is copied into
     * callers. Changing its literal needs those callers recompiled, while changing a value set in
     * the static block does not.
     */
    public static final int m3_password_eye = 2131231578;
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131231589;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231591;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231592;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231593;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231594;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231595;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231596;
    /**
     * Three blank finals in a row, assigned in the static block as 2131231605, 2131231606 and
     * 2131231607. They sit directly below mtrl_checkbox_button_icon_checked_indeterminate at
     * 2131231608.
     */
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231608;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231609;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231610;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231611;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231612;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231613;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231614;
    public static final int mtrl_dialog_background = 2131231615;
    /**
     * mtrl_dropdown_arrow and mtrl_ic_cancel are blank finals set to 2131231616 and 2131231619.
     * They interleave with mtrl_ic_arrow_drop_down (2131231617) and mtrl_ic_arrow_drop_up
     * (2131231618) from the first block, while mtrl_navigation_bar_item_background takes
     * 2131231625.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 2131231626;
    public static final int mtrl_popupmenu_background_overlay = 2131231627;
    /**
     * The mtrl_switch_thumb fields run from 2131231628 to 2131231637 with no gaps, and the two
     * mtrl_switch_track fields continue at 2131231638 and 2131231639.
     */
    public static final int mtrl_switch_thumb = 2131231628;
    public static final int mtrl_switch_thumb_checked = 2131231629;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231630;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231631;
    public static final int mtrl_switch_thumb_pressed = 2131231632;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231633;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231634;
    public static final int mtrl_switch_thumb_unchecked = 2131231635;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231636;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231637;
    public static final int mtrl_switch_track = 2131231638;
    public static final int mtrl_switch_track_decoration = 2131231639;

    /**
     * The third block is again ascending, from 2131231587 here to 2131231663.
     * navigation_empty_icon, in the middle, is a blank final set to 2131231645 in the static
     * block.
     */
    public static final int material_cursor_drawable = 2131231587;
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 2131231651;
    public static final int notification_bg = 2131231652;
    public static final int notification_bg_low = 2131231653;
    public static final int notification_bg_low_normal = 2131231654;
    public static final int notification_bg_low_pressed = 2131231655;
    public static final int notification_bg_normal = 2131231656;
    public static final int notification_bg_normal_pressed = 2131231657;
    public static final int notification_icon_background = 2131231658;
    public static final int notification_template_icon_bg = 2131231660;
    public static final int notification_template_icon_low_bg = 2131231661;
    public static final int notification_tile_bg = 2131231662;
    public static final int notify_panel_notification_icon_bg = 2131231663;

    static {
        // Runs once, during class initialization, which happens on the first read of any blank
        // final above. Reads of inline constants do not trigger it because their values are
        // compiled into the caller. Each assignment gives its field its only value, and assigning
        // one twice or leaving one out is a compile error. The order of assignments does not
        // follow declaration order and has no effect, since none reads another.
        design_password_eye = 2131230946;
        ic_arrow_back_black_24 = 2131231239;
        ic_search_black_24 = 2131231499;
        material_ic_calendar_black_24dp = 2131231588;
        material_ic_edit_black_24dp = 2131231590;
        mtrl_checkbox_button = 2131231605;
        mtrl_checkbox_button_checked_unchecked = 2131231606;
        mtrl_checkbox_button_icon = 2131231607;
        mtrl_dropdown_arrow = 2131231616;
        mtrl_ic_cancel = 2131231619;
        mtrl_navigation_bar_item_background = 2131231625;
        // navigation_empty_icon is declared in the third block, far from the others. Any new blank
        // final added anywhere in the class needs a matching assignment in this block.
        navigation_empty_icon = 2131231645;
    }
}
