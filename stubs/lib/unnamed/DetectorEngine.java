package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;

/**
 * Stand-in for ML Kit's text recogniser (a device-side model that Maven Central doesn't serve). It
 * reads no text in a frame, unless a test hands a recognised frame in with handIn: each frame then
 * reads as that one.
 */
public class DetectorEngine {
    private static ImageFrame handedIn;

    public final Object options;

    public DetectorEngine(Object options) {
        this.options = options;
    }

    public static void handIn(ImageFrame frame) {
        handedIn = frame;
    }

    public Task<ImageFrame> process(InputImage image) {
        return Task.forResult(handedIn != null ? handedIn : new ImageFrame("", new ArrayList<>()));
    }
}
