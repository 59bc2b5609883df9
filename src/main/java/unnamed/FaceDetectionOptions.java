/*
 * Holds face detection settings as nullable fields. The constructor sets only the landmark,
 * contour and classification flags from their modes.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzka;

import java.util.concurrent.Executor;

public final class FaceDetectionOptions {
  /**
   * The constructor leaves detectorType and timestamp null. It stores nothing from the performance
   * mode, tracking, minimum face size or executor arguments.
   */
  public zzka detectorType;
  public Boolean hasLandmarks;
  public Boolean hasClassification;
  public Boolean hasContours;
  public Long timestamp;

  /**
   * Modes as the face detector numbers them: 2 turns landmarks, contours or classification on.
   */
  public FaceDetectionOptions(int landmarkMode, int contourMode, int classificationMode, int performanceMode,
                              boolean trackingEnabled, float minFaceSize, Executor executor) {
    this.hasLandmarks = landmarkMode == 2;
    this.hasContours = contourMode == 2;
    this.hasClassification = classificationMode == 2;
  }
}
