package unnamed;

import android.content.Context;

/**
 * The overlay model that the liveness texts place themselves by: above or below the face cutout.
 */
public class LivenessOverlayModel extends CutoutOverlayModel {
    public final Oval cutout;

    public LivenessOverlayModel(Context context, int width, int height) {
        super(context, width, height);
        cutout = cutoutShape;
    }

    public int getCutoutRadius() {
        return getRadiusY();
    }
}
