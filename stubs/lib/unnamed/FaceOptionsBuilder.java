package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzjg;
import com.google.android.gms.internal.mlkit_vision_face.zzjh;
import com.google.android.gms.internal.mlkit_vision_face.zzji;
import com.google.android.gms.internal.mlkit_vision_face.zzjj;

/**
 * Stand-in for the builder of ML Kit's face detector options (not on Maven Central): the settings
 * that FaceDetectorOptions copies, from ML Kit's int flags (1 for none or fast, 2 for all or
 * accurate).
 */
public class FaceOptionsBuilder {
    public final zzji landmarkMode;
    public final zzjg contourMode;
    public final zzjj classificationMode;
    public final zzjh performanceMode;
    public final Boolean trackingEnabled;
    public final Float minFaceSize;

    public FaceOptionsBuilder(int landmarkMode, int contourMode, int classificationMode, int performanceMode,
                              boolean trackingEnabled, float minFaceSize) {
        this.landmarkMode = zzji.values()[landmarkMode - 1];
        this.contourMode = zzjg.values()[contourMode - 1];
        this.classificationMode = zzjj.values()[classificationMode - 1];
        this.performanceMode = zzjh.values()[performanceMode - 1];
        this.trackingEnabled = trackingEnabled;
        this.minFaceSize = minFaceSize;
    }
}
