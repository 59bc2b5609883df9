/*
 * Holds a fixed copy of a scan cache's values, copied field by field when constructed: five texts,
 * a details object, three boolean flags and two numbers.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

public final class ScanOptions {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final zzp details;
    public final String fifthText;
    public final Boolean firstFlag;
    public final Boolean secondFlag;
    public final Boolean thirdFlag;
    public final Integer firstNumber;
    public final Integer secondNumber;

    /**
     * Only references are copied, so later reassignment of the cache's fields does not reach this
     * object, but the details object itself is shared. Flags and numbers are boxed and are null
     * wherever the cache's are.
     */
    public ScanOptions(ScanCache scanCache) {
        this.firstText = scanCache.firstText;
        this.secondText = scanCache.secondText;
        this.thirdText = scanCache.thirdText;
        this.fourthText = scanCache.fourthText;
        this.details = scanCache.details;
        this.fifthText = scanCache.fifthText;
        this.firstFlag = scanCache.firstFlag;
        this.secondFlag = scanCache.secondFlag;
        this.thirdFlag = scanCache.thirdFlag;
        this.firstNumber = scanCache.firstNumber;
        this.secondNumber = scanCache.secondNumber;
    }
}
