/*
 * Holds a fixed set of named int constants for color resources, read by name from other code;
 * there is no behaviour, state or call order to keep. Because each field is static, final and set
 * from a literal, Java treats it as a compile-time constant and copies the value into every class
 * that reads it, so changing a number here only takes effect in callers once they are recompiled
 * too.
 */
package ui.widget;

/**
 * Being abstract, the class cannot be created with new; every member is static and is reached
 * through the class name. No two constants share a value, so each name maps to exactly one number
 * and a reverse lookup by value is unambiguous.
 */
public abstract class ColorResourceIds {
    /**
     * The mdtp group runs without gaps: mdtp_accent_color is 2131100428 and mdtp_white is
     * 2131100468, forty apart across forty-one constants, so each one is exactly one above the
     * line before it and the names appear in character order.
     */
    public static final int mdtp_accent_color = 2131100428;
    public static final int mdtp_accent_color_dark = 2131100429;
    public static final int mdtp_accent_color_focused = 2131100430;
    public static final int mdtp_ampm_text_color = 2131100431;
    public static final int mdtp_background_color = 2131100432;
    public static final int mdtp_button_color = 2131100433;
    public static final int mdtp_button_selected = 2131100434;
    public static final int mdtp_calendar_header = 2131100435;
    public static final int mdtp_calendar_selected_date_text = 2131100436;
    public static final int mdtp_circle_background = 2131100437;
    public static final int mdtp_circle_background_dark_theme = 2131100438;
    public static final int mdtp_circle_color = 2131100439;
    public static final int mdtp_dark_gray = 2131100440;
    public static final int mdtp_date_picker_month_day = 2131100441;
    public static final int mdtp_date_picker_month_day_dark_theme = 2131100442;
    public static final int mdtp_date_picker_selector = 2131100443;
    public static final int mdtp_date_picker_text_disabled = 2131100444;
    public static final int mdtp_date_picker_text_disabled_dark_theme = 2131100445;
    public static final int mdtp_date_picker_text_highlighted = 2131100446;
    public static final int mdtp_date_picker_text_highlighted_dark_theme = 2131100447;
    public static final int mdtp_date_picker_text_normal = 2131100448;
    public static final int mdtp_date_picker_text_normal_dark_theme = 2131100449;
    public static final int mdtp_date_picker_view_animator = 2131100450;
    public static final int mdtp_date_picker_view_animator_dark_theme = 2131100451;
    public static final int mdtp_date_picker_year_selector = 2131100452;
    public static final int mdtp_done_disabled_dark = 2131100453;
    public static final int mdtp_done_text_color = 2131100454;
    public static final int mdtp_done_text_color_dark = 2131100455;
    public static final int mdtp_done_text_color_dark_disabled = 2131100456;
    public static final int mdtp_done_text_color_dark_normal = 2131100457;
    public static final int mdtp_done_text_color_disabled = 2131100458;
    public static final int mdtp_done_text_color_normal = 2131100459;
    public static final int mdtp_light_gray = 2131100460;
    public static final int mdtp_line_background = 2131100461;
    public static final int mdtp_line_dark = 2131100462;
    public static final int mdtp_neutral_pressed = 2131100463;
    public static final int mdtp_numbers_text_color = 2131100464;
    public static final int mdtp_red = 2131100465;
    public static final int mdtp_red_focused = 2131100466;
    public static final int mdtp_transparent_black = 2131100467;
    public static final int mdtp_white = 2131100468;
    /**
     * The abc group starts at 2131099648, the lowest value in the class, although it is declared
     * after the mdtp group, so declaration order does not follow numeric order across groups.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    /**
     * Here the abc values jump from 2131099652 to 2131099655, skipping two numbers, so code must
     * not assume that the constants form one unbroken range; from this line to
     * abc_tint_switch_track the values again rise by one per line.
     */
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    /**
     * From here to the end, most names come in dark and light pairs where the dark value is
     * exactly one below the light one; accent_material_dark is 2131099676 and
     * accent_material_light is 2131099677.
     */
    public static final int accent_material_dark = 2131099676;
    public static final int accent_material_light = 2131099677;
    public static final int background_floating_material_dark = 2131099695;
    public static final int background_floating_material_light = 2131099696;
    public static final int background_material_dark = 2131099697;
    public static final int background_material_light = 2131099698;
    public static final int bright_foreground_disabled_material_dark = 2131099707;
    public static final int bright_foreground_disabled_material_light = 2131099708;
    public static final int bright_foreground_inverse_material_dark = 2131099709;
    public static final int bright_foreground_inverse_material_light = 2131099710;
    public static final int bright_foreground_material_dark = 2131099711;
    public static final int bright_foreground_material_light = 2131099712;
    public static final int button_material_dark = 2131099718;
    public static final int button_material_light = 2131099719;
    public static final int dim_foreground_disabled_material_dark = 2131099803;
    public static final int dim_foreground_disabled_material_light = 2131099804;
    public static final int dim_foreground_material_dark = 2131099805;
    public static final int dim_foreground_material_light = 2131099806;
    public static final int error_color_material_dark = 2131099814;
    public static final int error_color_material_light = 2131099815;
    public static final int foreground_material_dark = 2131099816;
    public static final int foreground_material_light = 2131099817;
    public static final int highlighted_text_material_dark = 2131099821;
    public static final int highlighted_text_material_light = 2131099822;
    /**
     * Within each material color group the values rise by one in the names' character order, not
     * numeric order, so material_grey_50 (2131100346) sits between material_grey_300 (2131100345)
     * and material_grey_600 (2131100347).
     */
    public static final int material_blue_grey_800 = 2131100264;
    public static final int material_blue_grey_900 = 2131100265;
    public static final int material_blue_grey_950 = 2131100266;
    public static final int material_deep_teal_200 = 2131100268;
    public static final int material_deep_teal_500 = 2131100269;
    public static final int material_grey_100 = 2131100344;
    public static final int material_grey_300 = 2131100345;
    public static final int material_grey_50 = 2131100346;
    public static final int material_grey_600 = 2131100347;
    public static final int material_grey_800 = 2131100348;
    public static final int material_grey_850 = 2131100349;
    public static final int material_grey_900 = 2131100350;
    /**
     * These two are the only constants without a dark or light partner outside the mdtp and abc
     * groups, and their values are consecutive.
     */
    public static final int notification_action_color_filter = 2131100526;
    public static final int notification_icon_bg_color = 2131100527;
    /**
     * The primary pairs fill 2131100543 to 2131100550 with no gap, each prefix contributing its
     * dark value before its light one.
     */
    public static final int primary_dark_material_dark = 2131100543;
    public static final int primary_dark_material_light = 2131100544;
    public static final int primary_material_dark = 2131100545;
    public static final int primary_material_light = 2131100546;
    public static final int primary_text_default_material_dark = 2131100547;
    public static final int primary_text_default_material_light = 2131100548;
    public static final int primary_text_disabled_material_dark = 2131100549;
    public static final int primary_text_disabled_material_light = 2131100550;
    /**
     * Between neighbouring pairs the numbers jump, as from ripple_material_light at 2131100556 to
     * secondary_text_default_material_dark at 2131100560.
     */
    public static final int ripple_material_dark = 2131100555;
    public static final int ripple_material_light = 2131100556;
    public static final int secondary_text_default_material_dark = 2131100560;
    public static final int secondary_text_default_material_light = 2131100561;
    public static final int secondary_text_disabled_material_dark = 2131100562;
    public static final int secondary_text_disabled_material_light = 2131100563;
    /**
     * Three switch_thumb pairs occupy six consecutive values from 2131100567 to 2131100572.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100567;
    public static final int switch_thumb_disabled_material_light = 2131100568;
    public static final int switch_thumb_material_dark = 2131100569;
    public static final int switch_thumb_material_light = 2131100570;
    public static final int switch_thumb_normal_material_dark = 2131100571;
    public static final int switch_thumb_normal_material_light = 2131100572;
    /**
     * The tooltip pair holds the highest non-mdtp values, 2131100581 and 2131100582, still below
     * the mdtp range that begins at 2131100428.
     */
    public static final int tooltip_background_dark = 2131100581;
    public static final int tooltip_background_light = 2131100582;
}
