/*
 * Mutable holder of scan metrics; the boxed fields may be null when unset.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzjz;

public final class ScanMetrics {
    public zzjz source;
    public Boolean isEnabled;
    public Long timestamp;
    public Boolean isValid;
    public Boolean isCompleted;
}
