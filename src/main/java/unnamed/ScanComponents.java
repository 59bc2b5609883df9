/*
 * Snapshot of a ScanComponentsBuilder: its five components are copied into final fields at
 * construction, so later changes to the builder do not affect this instance.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzjy;
import com.google.android.gms.internal.mlkit_vision_text_common.zzka;

public final class ScanComponents {
    public final ResultConfig ownerInfo;
    public final zzka textRecognizerOptions;
    public final zzjy recognizerConfig;
    public final ImageSource imageSource;
    public final ScanResultListener resultListener;

    /**
     * Each builder field is read once, and null values are copied as they are.
     */
    public ScanComponents(ScanComponentsBuilder scanComponentsBuilder) {
        this.ownerInfo = scanComponentsBuilder.ownerInfo;
        this.textRecognizerOptions = scanComponentsBuilder.textRecognizerOptions;
        this.recognizerConfig = scanComponentsBuilder.recognizerConfig;
        this.imageSource = scanComponentsBuilder.imageSource;
        this.resultListener = scanComponentsBuilder.resultListener;
    }
}
