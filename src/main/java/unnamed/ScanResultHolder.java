/*
 * Mutable holder that groups a scan's header options, image and details.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzgz;

public final class ScanResultHolder {
    public ScanOptions header;
    public zzgz image;
    public ScanDetails details;
}
