package unnamed;

import android.graphics.Rect;

/**
 * Stand-in for ML Kit's detected face, under the code's name: where the face is in the frame, its
 * head angles in degrees (score is the up-down angle, yaw the left-right turn, roll the tilt) and
 * the smiling and eye-open probabilities (0 to 1). The document scans name the found region
 * frame, image and data too.
 */
public class FrameData {
    public final Rect boundingBox;
    public final Rect bounds;
    public final Rect frame;
    public final Rect image;
    public final Rect data;
    public final float score;
    public final float yaw;
    public final float roll;
    public final float smilingProbability;
    public final float leftEyeOpenProbability;
    public final float rightEyeOpenProbability;

    public FrameData(Rect boundingBox, float score, float yaw, float roll, float smilingProbability,
                     float leftEyeOpenProbability, float rightEyeOpenProbability) {
        this.boundingBox = boundingBox;
        this.bounds = boundingBox;
        this.frame = this.image = this.data = boundingBox;
        this.score = score;
        this.yaw = yaw;
        this.roll = roll;
        this.smilingProbability = smilingProbability;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }
}
