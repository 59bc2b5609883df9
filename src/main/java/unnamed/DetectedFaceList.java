/*
 * List type over FaceListBase backed by a zzbd. elementAt passes the stored detector and the index
 * to the static zzbd.a and returns its result.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzbd;

public final class DetectedFaceList extends FaceListBase {
    public final zzbd detector;

    public DetectedFaceList(zzbd detector) {
        super(detector);
        this.detector = detector;
    }

    @Override
    public final Object elementAt(int index) {
        return zzbd.a(this.detector, index);
    }
}
