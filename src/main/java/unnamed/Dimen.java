/*
 * Holds named int constants for button insets and padding, browser action menu sizes and
 * notification layout sizes. Each constant is a fixed identifier that is passed or compared by
 * value.
 */
package unnamed;

public final class Dimen {
    public static final int compat_button_inset_horizontal_material = 2131165300;
    public static final int compat_button_inset_vertical_material = 2131165301;
    public static final int compat_button_padding_horizontal_material = 2131165302;
    public static final int compat_button_padding_vertical_material = 2131165303;
    /**
     * These two values are lower than the compat_button values above them, so declaration order
     * does not follow numeric order.
     */
    public static final int browser_actions_context_menu_max_width = 2131165276;
    public static final int browser_actions_context_menu_min_padding = 2131165277;
    /**
     * The compat entries form one unbroken run of values, with the browser_actions pair declared
     * in the middle of it.
     */
    public static final int compat_control_corner_material = 2131165304;
    public static final int compat_notification_large_icon_max_height = 2131165305;
    public static final int compat_notification_large_icon_max_width = 2131165306;
    /**
     * The notification entries form one unbroken run of consecutive values, from
     * notification_action_icon_size up to notification_top_pad_large_text.
     */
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
}
