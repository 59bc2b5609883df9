/*
 * Holds integer constants named after resources. Because each is a static final int set from a
 * literal, Java inlines the value into every class that reads it, so changing a number takes
 * effect there only after those classes are recompiled.
 */
package unnamed;

public final class ResourceIds2 {
    /**
     * The values from here through abc_tooltip rise by exactly one per line, from 2131558400 to
     * 2131558427.
     */
    public static final int abc_action_bar_title_item = 2131558400;
    public static final int abc_action_bar_up_container = 2131558401;
    public static final int abc_action_menu_item_layout = 2131558402;
    public static final int abc_action_menu_layout = 2131558403;
    public static final int abc_action_mode_bar = 2131558404;
    public static final int abc_action_mode_close_item_material = 2131558405;
    public static final int abc_activity_chooser_view = 2131558406;
    public static final int abc_activity_chooser_view_list_item = 2131558407;
    public static final int abc_alert_dialog_button_bar_material = 2131558408;
    public static final int abc_alert_dialog_material = 2131558409;
    public static final int abc_alert_dialog_title_material = 2131558410;
    public static final int abc_cascading_menu_item_layout = 2131558411;
    public static final int abc_dialog_title_material = 2131558412;
    public static final int abc_expanded_menu_layout = 2131558413;
    public static final int abc_list_menu_item_checkbox = 2131558414;
    public static final int abc_list_menu_item_icon = 2131558415;
    public static final int abc_list_menu_item_layout = 2131558416;
    public static final int abc_list_menu_item_radio = 2131558417;
    public static final int abc_popup_menu_header_item_layout = 2131558418;
    public static final int abc_popup_menu_item_layout = 2131558419;
    public static final int abc_screen_content_include = 2131558420;
    public static final int abc_screen_simple = 2131558421;
    public static final int abc_screen_simple_overlay_action_mode = 2131558422;
    public static final int abc_screen_toolbar = 2131558423;
    public static final int abc_search_dropdown_item_icons_2line = 2131558424;
    public static final int abc_search_view = 2131558425;
    public static final int abc_select_dialog_material = 2131558426;
    public static final int abc_tooltip = 2131558427;
    /**
     * After abc_tooltip the sequence has gaps: this value is 35 above the previous one, not 1.
     */
    public static final int custom_dialog = 2131558463;
    /**
     * notification_action and notification_action_tombstone are consecutive. The
     * notification_template entries that follow jump by 7 and then by 4.
     */
    public static final int notification_action = 2131558814;
    public static final int notification_action_tombstone = 2131558815;
    public static final int notification_template_custom_big = 2131558822;
    public static final int notification_template_icon_group = 2131558823;
    public static final int notification_template_part_chronometer = 2131558827;
    public static final int notification_template_part_time = 2131558828;
    /**
     * The three select_dialog entries are consecutive, and support_simple_spinner_dropdown_item
     * follows two values later.
     */
    public static final int select_dialog_item_material = 2131558831;
    public static final int select_dialog_multichoice_material = 2131558832;
    public static final int select_dialog_singlechoice_material = 2131558833;
    public static final int support_simple_spinner_dropdown_item = 2131558835;
}
