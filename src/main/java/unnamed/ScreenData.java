package unnamed;

import android.content.Context;
import android.graphics.Point;

/**
 * The screen's size in pixels and its centre, which the overlays lay themselves out around.
 */
public final class ScreenData {
    public final Context context;
    public final Point size;
    public final Point center;

    public ScreenData(Context context, int width, int height) {
        this.context = context;
        this.size = new Point(width, height);
        this.center = new Point(width / 2, height / 2);
    }
}
