/*
 * Builds the oval once from the overlay's size and takes the rect and three paints inherited from
 * BaseOverlay, exposing them under cutout names. The overlay colour, border colour and border
 * width are read from the built liveness configuration on each getter call, not stored in fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.EvnefenLivenessDetectionConfiguration;

/**
 * The liveness overlay's geometry and paints: the configured overlay colour over the whole
 * overlay, with an oval cutout for the face in the middle, bordered in the configured colour and
 * thickness.
 */
public class CutoutOverlayModel extends BaseOverlay {
    public final Oval cutoutShape;
    public final RectF backgroundRect;
    public final Paint backgroundPaint;
    public final Paint cutoutPaint;
    public final Paint borderPaint;

    public CutoutOverlayModel(Context context, int width, int height) {
        super(context, width, height);
        // The horizontal radius is 35% of the width and the vertical radius is 1.3 times that,
        // both in integer math: a width of 1080 gives radiusX 378 and radiusY 491, centred at half
        // the width and height.
        int radiusX = width * 7 / 20;
        cutoutShape = new Oval(new Point(width / 2, height / 2), radiusX, radiusX * 13 / 10);
        backgroundRect = bounds;
        backgroundPaint = fillPaint;
        cutoutPaint = clearPaint;
        borderPaint = strokePaint;
    }

    /**
     * Looked up afresh on every getter call rather than cached.
     */
    private static EvnefenLivenessDetectionConfiguration configuration() {
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration();
    }

    @Override
    public int getStrokeColor() {
        return configuration().getOverlayBorderColor();
    }

    @Override
    public int getFillColor() {
        return configuration().getOverlayColor();
    }

    @Override
    public int getStrokeWidth() {
        return configuration().getOverlayBorderThickness();
    }

    public int getRadiusX() {
        return cutoutShape.radiusX;
    }

    public int getRadiusY() {
        return cutoutShape.radiusY;
    }

    public static final class Oval {
        public final Point center;
        public final int radiusX;
        public final int radiusY;

        public Oval(Point center, int radiusX, int radiusY) {
            this.center = center;
            this.radiusX = radiusX;
            this.radiusY = radiusY;
        }
    }
}
