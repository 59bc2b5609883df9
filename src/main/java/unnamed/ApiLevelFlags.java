/*
 * Holds one flag that is true when the device runs API level 27 or newer.
 */
package unnamed;

import android.os.Build;

public interface ApiLevelFlags {
    public static final boolean isSdkAtLeast27 = Build.VERSION.SDK_INT >= 27;
}
