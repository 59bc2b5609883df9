/*
 * Holds int drawable resource IDs used for lookups through Android resources. Literal initializers
 * set all but two of them as compile-time constants. The two fingerprint dialog IDs are blank
 * finals assigned in the static initializer. No two fields share a value.
 */
package unnamed;

public final class ButtonResourceIds {
    /**
     * This blank final is assigned in the static block below, so it is not a constant variable.
     * javac does not copy its value into other classes, and the first read from elsewhere triggers
     * this class's initialization.
     */
    public static final int fingerprint_dialog_error;
    public static final int fingerprint_dialog_fp_icon;
    /**
     * Literal-initialized fields are constant variables, so javac copies their values into every
     * class that reads them. Changing one here takes effect elsewhere only after those classes are
     * recompiled.
     */
    public static final int abc_cab_background_internal_bg = 2131231921;
    public static final int abc_cab_background_top_material = 2131231922;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231923;
    public static final int abc_control_background_material = 2131231924;
    public static final int abc_dialog_material_background = 2131231925;
    public static final int abc_edit_text_material = 2131231926;
    public static final int abc_ic_ab_back_material = 2131231927;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231928;
    public static final int abc_ic_clear_material = 2131231929;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231930;
    public static final int abc_ic_go_search_api_material = 2131231931;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231932;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231933;
    public static final int abc_ic_menu_overflow_material = 2131231934;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231935;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231936;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231937;
    public static final int abc_ic_search_api_material = 2131231938;
    public static final int abc_ic_voice_search_api_material = 2131231939;
    public static final int abc_item_background_holo_dark = 2131231940;
    public static final int abc_item_background_holo_light = 2131231941;
    public static final int abc_list_divider_material = 2131231942;
    public static final int abc_list_divider_mtrl_alpha = 2131231943;
    public static final int abc_list_focused_holo = 2131231944;
    public static final int abc_list_longpressed_holo = 2131231945;
    public static final int abc_list_pressed_holo_dark = 2131231946;
    public static final int abc_list_pressed_holo_light = 2131231947;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231948;
    public static final int abc_list_selector_background_transition_holo_light = 2131231949;
    public static final int abc_list_selector_disabled_holo_dark = 2131231950;
    public static final int abc_list_selector_disabled_holo_light = 2131231951;
    public static final int abc_list_selector_holo_dark = 2131231952;
    public static final int abc_list_selector_holo_light = 2131231953;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231954;
    public static final int abc_popup_background_mtrl_mult = 2131231955;
    public static final int abc_ratingbar_indicator_material = 2131231956;
    public static final int abc_ratingbar_material = 2131231957;
    public static final int abc_ratingbar_small_material = 2131231958;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231959;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231960;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231961;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231962;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231963;
    public static final int abc_seekbar_thumb_material = 2131231964;
    public static final int abc_seekbar_tick_mark_material = 2131231965;
    public static final int abc_seekbar_track_material = 2131231966;
    public static final int abc_spinner_mtrl_am_alpha = 2131231967;
    public static final int abc_spinner_textfield_background_material = 2131231968;
    /**
     * Values from abc_cab_background_internal_bg through the previous line rise by one per field,
     * from 2131231921 to 2131231968. This line jumps to 2131231971, so 2131231969 and 2131231970
     * have no field in this class.
     */
    public static final int abc_switch_thumb_material = 2131231971;
    public static final int abc_switch_track_mtrl_alpha = 2131231972;
    public static final int abc_tab_indicator_material = 2131231973;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231974;
    public static final int abc_text_cursor_material = 2131231975;
    /**
     * Declaration order does not follow value order. This group runs from 2131231906 to 2131231920
     * in steps of one and sits directly below the first group, which starts at 2131231921.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231906;
    public static final int abc_action_bar_item_background_material = 2131231907;
    public static final int abc_btn_borderless_material = 2131231908;
    public static final int abc_btn_check_material = 2131231909;
    public static final int abc_btn_check_material_anim = 2131231910;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231911;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231912;
    public static final int abc_btn_colored_material = 2131231913;
    public static final int abc_btn_default_mtrl_shape = 2131231914;
    public static final int abc_btn_radio_material = 2131231915;
    public static final int abc_btn_radio_material_anim = 2131231916;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231917;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231918;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231919;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231920;
    /**
     * The textfield run restarts at 2131231979 after 2131231975 on the cursor line, so 2131231976
     * to 2131231978 are unassigned here. It continues by one up to 2131231984.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231979;
    public static final int abc_textfield_default_mtrl_alpha = 2131231980;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231981;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231982;
    public static final int abc_textfield_search_material = 2131231983;
    public static final int abc_vector_test = 2131231984;
    /**
     * Notification drawables form their own consecutive block from 2131232411 to 2131232422, one
     * value per field in declaration order.
     */
    public static final int notification_action_background = 2131232411;
    public static final int notification_bg = 2131232412;
    public static final int notification_bg_low = 2131232413;
    public static final int notification_bg_low_normal = 2131232414;
    public static final int notification_bg_low_pressed = 2131232415;
    public static final int notification_bg_normal = 2131232416;
    public static final int notification_bg_normal_pressed = 2131232417;
    public static final int notification_icon_background = 2131232418;
    public static final int notification_template_icon_bg = 2131232419;
    public static final int notification_template_icon_low_bg = 2131232420;
    public static final int notification_tile_bg = 2131232421;
    public static final int notify_panel_notification_icon_bg = 2131232422;
    /**
     * The two tooltip frames take adjacent values, 2131232445 and 2131232446.
     */
    public static final int tooltip_frame_dark = 2131232445;
    public static final int tooltip_frame_light = 2131232446;
    /**
     * Checkbox and radio IDs run consecutively from 2131232090 to 2131232097, even though they are
     * declared after the higher notification and tooltip values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131232090;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232091;
    public static final int btn_checkbox_unchecked_mtrl = 2131232092;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232093;
    public static final int btn_radio_off_mtrl = 2131232094;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131232095;
    public static final int btn_radio_on_mtrl = 2131232096;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131232097;

    static {
        // Each blank final must be assigned exactly once during class initialization, or the class
        // fails to compile. These two take the adjacent values 2131232150 and 2131232151.
        fingerprint_dialog_error = 2131232150;
        fingerprint_dialog_fp_icon = 2131232151;
    }
}
