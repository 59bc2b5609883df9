/*
 * Immutable face-detector settings copied field by field from a FaceDetectorConfigBuilder:
 * landmark, tracking and contour modes, detector settings and the zzkb and zzjz option objects.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzjz;
import com.google.android.gms.internal.mlkit_vision_face.zzkb;

public final class FaceDetectorConfig {
    public final LandmarkMode landmarkDetector;
    public final zzkb featureOptions;
    public final zzjz classificationOptions;
    public final TrackingMode trackingState;
    public final ContourMode contourState;
    public final DetectorSettings detectorSettings;

    /**
     * References are copied at construction, so reassigning the builder's fields later does not
     * change this config.
     */
    public FaceDetectorConfig(FaceDetectorConfigBuilder builder) {
        this.landmarkDetector = builder.landmarkDetector;
        this.featureOptions = builder.featureOptions;
        this.classificationOptions = builder.classificationOptions;
        this.trackingState = builder.trackingState;
        this.contourState = builder.contourState;
        this.detectorSettings = builder.detectorSettings;
    }
}
