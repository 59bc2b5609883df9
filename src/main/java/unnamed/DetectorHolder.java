/*
 * Owns one DetectorHelper, created from the given Context at construction.
 */
package unnamed;

import android.content.Context;

public final class DetectorHolder {
    public final DetectorHelper helper;

    public DetectorHolder(Context context) {
        this.helper = new DetectorHelper(context);
    }
}
