/*
 * Immutable value object holding six face-detection settings. The values come from a
 * FaceOptionsBuilder, either directly or through the constructor that takes ML Kit style int
 * flags. Equality and hashing cover exactly those six fields, so instances compare by content and
 * can serve as map keys.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzjg;
import com.google.android.gms.internal.mlkit_vision_face.zzjh;
import com.google.android.gms.internal.mlkit_vision_face.zzji;
import com.google.android.gms.internal.mlkit_vision_face.zzjj;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class FaceDetectorOptions {
    public final zzji landmarkMode;
    public final zzjg contourMode;
    public final zzjj classificationMode;
    public final zzjh performanceMode;
    public final Boolean trackingEnabled;
    public final Float minFaceSize;

    /**
     * Copies the builder's six values, so reassigning the builder's fields afterwards does not
     * change this object.
     */
    public FaceDetectorOptions(FaceOptionsBuilder faceOptionsBuilder) {
        this.landmarkMode = faceOptionsBuilder.landmarkMode;
        this.contourMode = faceOptionsBuilder.contourMode;
        this.classificationMode = faceOptionsBuilder.classificationMode;
        this.performanceMode = faceOptionsBuilder.performanceMode;
        this.trackingEnabled = faceOptionsBuilder.trackingEnabled;
        this.minFaceSize = faceOptionsBuilder.minFaceSize;
    }

    /**
     * From ML Kit's int flags; the executor is not kept.
     */
    public FaceDetectorOptions(int landmarkMode, int contourMode, int classificationMode, int performanceMode,
                               boolean trackingEnabled, float minFaceSize, Executor executor) {
        // The flags go through a new FaceOptionsBuilder, which decides the stored field values.
        this(new FaceOptionsBuilder(landmarkMode, contourMode, classificationMode, performanceMode, trackingEnabled, minFaceSize));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Also rejects null. Since the class is final, no subclass can break symmetry.
        if (!(obj instanceof FaceDetectorOptions)) {
            return false;
        }
        FaceDetectorOptions faceDetectorOptions = (FaceDetectorOptions) obj;
        // Compares the same six fields that hashCode hashes. A field added to one must be added to
        // the other so that equal objects keep hashing alike.
        return ViewExtensions.objectsEqual(this.landmarkMode, faceDetectorOptions.landmarkMode) && ViewExtensions.objectsEqual(this.contourMode, faceDetectorOptions.contourMode) && ViewExtensions.objectsEqual(this.classificationMode, faceDetectorOptions.classificationMode) && ViewExtensions.objectsEqual(this.performanceMode, faceDetectorOptions.performanceMode) && ViewExtensions.objectsEqual(this.trackingEnabled, faceDetectorOptions.trackingEnabled) && ViewExtensions.objectsEqual(this.minFaceSize, faceDetectorOptions.minFaceSize);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Arrays.hashCode hashes null elements as 0, so null fields do not throw.
        return Arrays.hashCode(new Object[]{this.landmarkMode, this.contourMode, this.classificationMode, this.performanceMode, this.trackingEnabled, this.minFaceSize});
    }
}
