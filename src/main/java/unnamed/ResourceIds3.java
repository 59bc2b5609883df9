/*
 * Holds int constants for a set of named resources, one public static final field per name. Every
 * value is a compile-time constant, so javac copies it into each class that reads it, and a
 * changed value only reaches callers after they are recompiled. Declarations follow
 * case-insensitive name order, while the values rise in case-sensitive name order, where capitals
 * come before lowercase letters. No two fields share a value.
 */
package unnamed;

public final class ResourceIds3 {
    /**
     * The abc_ entries rise in steps of one from 0x7f070004 to 0x7f07003e. Each value is written
     * out literally, so adding or renaming an entry shifts no other value.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070004;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;
    public static final int abc_action_bar_default_height_material = 0x7f070006;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070007;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070008;
    public static final int abc_action_bar_elevation_material = 0x7f070009;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
    public static final int abc_action_button_min_height_material = 0x7f070011;
    public static final int abc_action_button_min_width_material = 0x7f070012;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070013;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070014;
    public static final int abc_alert_dialog_button_dimen = 0x7f070015;
    public static final int abc_button_inset_horizontal_material = 0x7f070016;
    public static final int abc_button_inset_vertical_material = 0x7f070017;
    public static final int abc_button_padding_horizontal_material = 0x7f070018;
    public static final int abc_button_padding_vertical_material = 0x7f070019;
    /**
     * The capital D in prefDialogWidth does not affect ordering here, because conf already sorts
     * before cont under either rule.
     */
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07001a;
    public static final int abc_config_prefDialogWidth = 0x7f07001b;
    public static final int abc_control_corner_material = 0x7f07001c;
    public static final int abc_control_inset_material = 0x7f07001d;
    public static final int abc_control_padding_material = 0x7f07001e;
    public static final int abc_dialog_corner_radius_material = 0x7f07001f;
    public static final int abc_dialog_fixed_height_major = 0x7f070020;
    public static final int abc_dialog_fixed_height_minor = 0x7f070021;
    public static final int abc_dialog_fixed_width_major = 0x7f070022;
    public static final int abc_dialog_fixed_width_minor = 0x7f070023;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
    public static final int abc_dialog_min_width_major = 0x7f070026;
    public static final int abc_dialog_min_width_minor = 0x7f070027;
    public static final int abc_dialog_padding_material = 0x7f070028;
    public static final int abc_dialog_padding_top_material = 0x7f070029;
    public static final int abc_dialog_title_divider_material = 0x7f07002a;
    public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
    public static final int abc_disabled_alpha_material_light = 0x7f07002c;
    public static final int abc_dropdownitem_icon_width = 0x7f07002d;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
    public static final int abc_edit_text_inset_top_material = 0x7f070032;
    public static final int abc_floating_window_z = 0x7f070033;
    public static final int abc_list_item_height_large_material = 0x7f070034;
    public static final int abc_list_item_height_material = 0x7f070035;
    public static final int abc_list_item_height_small_material = 0x7f070036;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070037;
    public static final int abc_panel_menu_list_width = 0x7f070038;
    public static final int abc_progress_bar_height_material = 0x7f070039;
    public static final int abc_search_view_preferred_height = 0x7f07003a;
    public static final int abc_search_view_preferred_width = 0x7f07003b;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003c;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003d;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003e;
    /**
     * No field here uses 0x7f07003f to 0x7f070041, so abc_switch_padding resumes at 0x7f070042.
     */
    public static final int abc_switch_padding = 0x7f070042;
    /**
     * The abc_text_size entries then run without gaps up to 0x7f070054. In both orders
     * subtitle_material_toolbar comes before title_material, and title_material comes before
     * title_material_toolbar.
     */
    public static final int abc_text_size_body_1_material = 0x7f070043;
    public static final int abc_text_size_body_2_material = 0x7f070044;
    public static final int abc_text_size_button_material = 0x7f070045;
    public static final int abc_text_size_caption_material = 0x7f070046;
    public static final int abc_text_size_display_1_material = 0x7f070047;
    public static final int abc_text_size_display_2_material = 0x7f070048;
    public static final int abc_text_size_display_3_material = 0x7f070049;
    public static final int abc_text_size_display_4_material = 0x7f07004a;
    public static final int abc_text_size_headline_material = 0x7f07004b;
    public static final int abc_text_size_large_material = 0x7f07004c;
    public static final int abc_text_size_medium_material = 0x7f07004d;
    public static final int abc_text_size_menu_header_material = 0x7f07004e;
    public static final int abc_text_size_menu_material = 0x7f07004f;
    public static final int abc_text_size_small_material = 0x7f070050;
    public static final int abc_text_size_subhead_material = 0x7f070051;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070052;
    public static final int abc_text_size_title_material = 0x7f070053;
    public static final int abc_text_size_title_material_toolbar = 0x7f070054;
    /**
     * The compat_ entries start at 0x7f070074, leaving a gap after the last abc_ value of
     * 0x7f070054, and run in steps of one to 0x7f07007a.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070074;
    public static final int compat_button_inset_vertical_material = 0x7f070075;
    public static final int compat_button_padding_horizontal_material = 0x7f070076;
    public static final int compat_button_padding_vertical_material = 0x7f070077;
    public static final int compat_control_corner_material = 0x7f070078;
    public static final int compat_notification_large_icon_max_height = 0x7f070079;
    public static final int compat_notification_large_icon_max_width = 0x7f07007a;
    /**
     * The later groups keep rising, with gaps between them: 0x7f0700ad here, 0x7f0700e8 for
     * highlight, and 0x7f0701d9 for the notification entries.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700ad;
    public static final int disabled_alpha_material_light = 0x7f0700ae;
    /**
     * The highlight and hint entries form one unbroken run from 0x7f0700e8 to 0x7f0700ee.
     */
    public static final int highlight_alpha_material_colored = 0x7f0700e8;
    public static final int highlight_alpha_material_dark = 0x7f0700e9;
    public static final int highlight_alpha_material_light = 0x7f0700ea;
    public static final int hint_alpha_material_dark = 0x7f0700eb;
    public static final int hint_alpha_material_light = 0x7f0700ec;
    public static final int hint_pressed_alpha_material_dark = 0x7f0700ed;
    public static final int hint_pressed_alpha_material_light = 0x7f0700ee;
    /**
     * The notification entries run from 0x7f0701d9 to 0x7f0701e7 without gaps, and
     * picker_default_divider_height continues at 0x7f0701e8.
     */
    public static final int notification_action_icon_size = 0x7f0701d9;
    public static final int notification_action_text_size = 0x7f0701da;
    public static final int notification_big_circle_margin = 0x7f0701db;
    public static final int notification_content_margin_start = 0x7f0701dc;
    public static final int notification_large_icon_height = 0x7f0701dd;
    public static final int notification_large_icon_width = 0x7f0701de;
    public static final int notification_main_column_padding_top = 0x7f0701df;
    public static final int notification_media_narrow_margin = 0x7f0701e0;
    public static final int notification_right_icon_size = 0x7f0701e1;
    public static final int notification_right_side_padding_top = 0x7f0701e2;
    public static final int notification_small_icon_background_padding = 0x7f0701e3;
    public static final int notification_small_icon_size_as_large = 0x7f0701e4;
    public static final int notification_subtext_size = 0x7f0701e5;
    public static final int notification_top_pad = 0x7f0701e6;
    public static final int notification_top_pad_large_text = 0x7f0701e7;
    public static final int picker_default_divider_height = 0x7f0701e8;
    /**
     * The tooltip values run from 0x7f070207 to 0x7f07020e. The next value, 0x7f07020f, belongs to
     * wheelSelectorHeight at the end of the class.
     */
    public static final int tooltip_corner_radius = 0x7f070207;
    public static final int tooltip_horizontal_padding = 0x7f070208;
    public static final int tooltip_margin = 0x7f070209;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f07020a;
    public static final int tooltip_precise_anchor_threshold = 0x7f07020b;
    public static final int tooltip_vertical_padding = 0x7f07020c;
    public static final int tooltip_y_offset_non_touch = 0x7f07020d;
    public static final int tooltip_y_offset_touch = 0x7f07020e;
    /**
     * Holds the highest value, 0x7f070210, one above wheelSelectorHeight, because an underscore
     * sorts after a capital S in case-sensitive order.
     */
    public static final int wheel_spacing = 0x7f070210;
    /**
     * The four capitalized Wheel names hold 0x7f070000 to 0x7f070003, below every abc_ value,
     * matching case-sensitive order, in which capitals come first. They are still declared here
     * because case-insensitive order puts them after wheel_spacing.
     */
    public static final int WheelIndicatorSize = 0x7f070000;
    public static final int WheelItemSpace = 0x7f070001;
    public static final int WheelItemTextSize = 0x7f070002;
    public static final int WheelMargins = 0x7f070003;
    /**
     * Declared last under case-insensitive order, yet its value, 0x7f07020f, sits just after the
     * tooltip entries.
     */
    public static final int wheelSelectorHeight = 0x7f07020f;
}
