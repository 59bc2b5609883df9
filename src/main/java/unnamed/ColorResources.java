/*
 * Holds a fixed table of named int constants for colors, with no logic: code elsewhere refers to a
 * color by one of these names and gets back a single int. In this listing the names appear in
 * string-sorted order and the values rise strictly along with them, so every value is distinct.
 * Many names come as a dark/light pair whose values differ by exactly one.
 */
package unnamed;

/**
 * Because the class is final and has only static fields, it works as a namespace and cannot be
 * subclassed. Each field is static final and set from an int literal, so it is a compile-time
 * constant that the Java compiler copies into every class that reads it. Editing a value here
 * therefore has no effect on already-compiled callers until they are rebuilt too.
 */
public final class ColorResources {
    /**
     * This is the lowest value in the table, and values climb by one per line wherever there is no
     * gap. Because the sequence does have gaps, adding one to a constant does not reliably give
     * the next name's value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_decor_view_status_guard = 2131099653;
    public static final int abc_decor_view_status_guard_light = 2131099654;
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
     * accent_material_dark and accent_material_light show the usual pair shape: same stem, dark
     * first, and the light value equal to the dark value plus one.
     */
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int androidx_core_ripple_material_light = 2131099675;
    public static final int androidx_core_secondary_text_default_material_light = 2131099676;
    public static final int background_floating_material_dark = 2131099677;
    public static final int background_floating_material_light = 2131099678;
    public static final int background_material_dark = 2131099679;
    public static final int background_material_light = 2131099680;
    /**
     * This is the first gap: the value jumps from 2131099680 to 2131099684, so three integers in
     * between have no name in this class.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099684;
    public static final int bright_foreground_disabled_material_light = 2131099685;
    public static final int bright_foreground_inverse_material_dark = 2131099686;
    public static final int bright_foreground_inverse_material_light = 2131099687;
    public static final int bright_foreground_material_dark = 2131099688;
    public static final int bright_foreground_material_light = 2131099689;
    public static final int button_material_dark = 2131099694;
    public static final int button_material_light = 2131099695;
    /**
     * Another gap runs from 2131099695 straight to 2131099773, so code that assumes these values
     * form a contiguous range would misread it.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099773;
    public static final int dim_foreground_disabled_material_light = 2131099774;
    public static final int dim_foreground_material_dark = 2131099775;
    public static final int dim_foreground_material_light = 2131099776;
    public static final int error_color_material_dark = 2131099783;
    public static final int error_color_material_light = 2131099784;
    public static final int foreground_material_dark = 2131099785;
    public static final int foreground_material_light = 2131099786;
    public static final int highlighted_text_material_dark = 2131099790;
    public static final int highlighted_text_material_light = 2131099791;
    public static final int material_blue_grey_800 = 2131099794;
    public static final int material_blue_grey_900 = 2131099795;
    public static final int material_blue_grey_950 = 2131099796;
    public static final int material_deep_teal_200 = 2131099798;
    public static final int material_deep_teal_500 = 2131099799;
    public static final int material_grey_100 = 2131099800;
    public static final int material_grey_300 = 2131099801;
    /**
     * Sorted as strings, material_grey_50 falls after material_grey_300, so it takes the next
     * value here even though 50 is numerically smaller than both 300 and 600.
     */
    public static final int material_grey_50 = 2131099802;
    public static final int material_grey_600 = 2131099803;
    public static final int material_grey_800 = 2131099804;
    public static final int material_grey_850 = 2131099805;
    public static final int material_grey_900 = 2131099806;
    /**
     * Another large gap, from 2131099806 up to 2131099882, a jump of 76.
     */
    public static final int notification_action_color_filter = 2131099882;
    public static final int notification_icon_bg_color = 2131099883;
    public static final int primary_dark_material_dark = 2131099894;
    public static final int primary_dark_material_light = 2131099895;
    public static final int primary_material_dark = 2131099896;
    public static final int primary_material_light = 2131099897;
    public static final int primary_text_default_material_dark = 2131099898;
    public static final int primary_text_default_material_light = 2131099899;
    public static final int primary_text_disabled_material_dark = 2131099900;
    public static final int primary_text_disabled_material_light = 2131099901;
    public static final int ripple_material_dark = 2131099905;
    public static final int ripple_material_light = 2131099906;
    public static final int secondary_text_default_material_dark = 2131099908;
    public static final int secondary_text_default_material_light = 2131099909;
    public static final int secondary_text_disabled_material_dark = 2131099910;
    public static final int secondary_text_disabled_material_light = 2131099911;
    public static final int switch_thumb_disabled_material_dark = 2131099915;
    public static final int switch_thumb_disabled_material_light = 2131099916;
    public static final int switch_thumb_material_dark = 2131099917;
    public static final int switch_thumb_material_light = 2131099918;
    public static final int switch_thumb_normal_material_dark = 2131099919;
    public static final int switch_thumb_normal_material_light = 2131099920;
    /**
     * These are the highest values in the table, still a dark/light pair one apart.
     */
    public static final int tooltip_background_dark = 2131099929;
    public static final int tooltip_background_light = 2131099930;
}
