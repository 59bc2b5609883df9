/*
 * Copies three drawable ids from the app's R class into constants, and the private constructor
 * forbids instances.
 */
package unnamed;

import com.jalmevex.mobile.R;

/**
 * Drawables of the scanning SDK's views.
 */
public final class DrawableRes {
    public static final int flashlight_on = R.drawable.flashlight_on;
    public static final int flashlight_off = R.drawable.flashlight_off;
    public static final int progress_bg = R.drawable.progress_bg;

    private DrawableRes() {
    }
}
