package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's face detector (a device-side model that Maven Central doesn't serve). It
 * finds no face in a frame, unless a test hands faces in with handIn: each frame then gets those.
 */
public class FaceDetectorEngine {
    private static List<FrameData> handedIn = new ArrayList<>();

    public final Object options;

    public FaceDetectorEngine(Object options) {
        this.options = options;
    }

    public static void handIn(List<FrameData> faces) {
        handedIn = new ArrayList<>(faces);
    }

    public Task<List<FrameData>> process(InputImage image) {
        return Task.forResult(new ArrayList<>(handedIn));
    }
}
