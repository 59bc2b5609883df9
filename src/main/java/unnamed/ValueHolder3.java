/*
 * Mutable pair of a nullable Integer count and a zzjm type.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzjm;

public final class ValueHolder3 {
    public Integer count;
    public zzjm type;
}
