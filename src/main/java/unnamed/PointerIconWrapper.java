/*
 * Wraps a platform pointer icon. Below API level 24, where PointerIcon does not exist, the wrapper
 * holds null instead.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PointerIconWrapper {
    public Object mPointerIcon;

    public PointerIconWrapper(Object obj) {
        this.mPointerIcon = obj;
    }

    public static PointerIconWrapper getSystemIcon(Context context, int i) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new PointerIconWrapper(PointerIcon.getSystemIcon(context, i));
        }
        return new PointerIconWrapper(null);
    }
}
