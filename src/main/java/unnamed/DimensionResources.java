/*
 * Integer resource identifiers for dimension values, grouped by name prefix. The groups are compat
 * button insets, paddings and corner size, notification large-icon limits, fast-scroll sizing,
 * item touch helper drag and swipe limits, and notification layout metrics. Code refers to the
 * fields by name when looking up a dimension, so each name must keep its own value.
 */
package unnamed;

public final class DimensionResources {

    public static final int compat_button_inset_horizontal_material = 2131165300;
    public static final int compat_button_inset_vertical_material = 2131165301;
    public static final int compat_button_padding_horizontal_material = 2131165302;
    public static final int compat_button_padding_vertical_material = 2131165303;
    public static final int compat_control_corner_material = 2131165304;
    public static final int compat_notification_large_icon_max_height = 2131165305;
    public static final int compat_notification_large_icon_max_width = 2131165306;
    /**
     * The three fastscroll fields are blank finals assigned in the static block rather than by
     * initializer. They are therefore not compile-time constants, so other classes read them at
     * run time instead of copying the value into their own code.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165424;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165425;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165426;
    public static final int notification_action_icon_size = 2131165657;
    public static final int notification_action_text_size = 2131165658;
    public static final int notification_big_circle_margin = 2131165659;
    public static final int notification_content_margin_start = 2131165660;
    public static final int notification_large_icon_height = 2131165661;
    public static final int notification_large_icon_width = 2131165662;
    public static final int notification_main_column_padding_top = 2131165663;
    public static final int notification_media_narrow_margin = 2131165664;
    public static final int notification_right_icon_size = 2131165665;
    public static final int notification_right_side_padding_top = 2131165666;
    public static final int notification_small_icon_background_padding = 2131165667;
    public static final int notification_small_icon_size_as_large = 2131165668;
    public static final int notification_subtext_size = 2131165669;
    public static final int notification_top_pad = 2131165670;
    public static final int notification_top_pad_large_text = 2131165671;

    static {
        // When editing, keep each fastscroll name paired with its value here, because the field
        // declarations above carry no value.
        fastscroll_default_thickness = 2131165411;
        fastscroll_margin = 2131165412;
        fastscroll_minimum_range = 2131165413;
    }
}
