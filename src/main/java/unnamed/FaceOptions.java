/*
 * Holds a mutable, possibly null Integer mode and a zzjn options value.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzjn;

public final class FaceOptions {
    public Integer mode;
    public zzjn options;
}
