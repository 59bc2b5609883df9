/*
 * Holds integer identifiers for drawable resources as public static final fields.
 */
package unnamed;

public final class DrawableResources {

    /**
     * Blank final set in the static block, so it is not a compile-time constant and other classes
     * read it at run time rather than inlining it.
     */
    public static final int abc_vector_test;

    static {
        abc_vector_test = 2131231984;
    }

    /**
     * Initialized with constant expressions, so any class using these embeds the values when it is
     * compiled.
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
}
