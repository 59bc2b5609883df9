package unnamed;

import android.graphics.Rect;

/**
 * Whether a face lies wholly inside the frame.
 */
public final class FaceBoundsChecker {
    public static boolean isWithinBounds(FrameData face, Rect frame) {
        return face.bounds != null && frame.contains(face.bounds);
    }
}
