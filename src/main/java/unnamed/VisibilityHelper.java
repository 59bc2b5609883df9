/*
 * Holds a default VisibilityImpl and one loaded by reflection, and applies one visibility value to
 * a list of views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class VisibilityHelper {

    public final static VisibilityImpl DEFAULT_IMPL = new DefaultVisibilityImpl();

    // Created reflectively; null when the class cannot be loaded.
    public final static VisibilityImpl loadedImpl = loadVisibilityImpl();

    private static VisibilityImpl loadVisibilityImpl() {
        VisibilityImpl impl = null;
        try {
            Class cls = Class.forName("");
            impl = (VisibilityImpl) cls.getDeclaredConstructor().newInstance();
        } catch (final Exception ignored) {}
        return impl;
    }

    public static void setViewsVisibility(final ArrayList<View> views, final int visibility) {
        // A null list does nothing; an empty one starts at index -1 and returns at once, and views
        // are updated from last to first.
        if (views == null) return;
        int i = views.size() - 1;
        while (true) {
            int i2 = i;
            if (i2 >= 0) {
                views.get(i2).setVisibility(visibility);
                i = i2 - 1;
            } else {
                return;
            }
        }
    }

}
