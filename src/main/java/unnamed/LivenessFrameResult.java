/*
 * Mutable per-frame liveness result: detection flags that default to false, plus frame, face and
 * eye bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;

public class LivenessFrameResult {
    public boolean faceDetected = false;
    public boolean eyesOpen = false;
    public Bitmap croppedFace;
    public Bitmap frame;
    public Bitmap leftEye = null;
    public Bitmap rightEye = null;
}
