package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The frames a scan has captured so far.
 */
public class ProgressTracker extends ArrayList<Bitmap> {
    public final Context context;

    public ProgressTracker(Context context) {
        this.context = context;
    }
}
