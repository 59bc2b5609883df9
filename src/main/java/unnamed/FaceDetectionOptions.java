package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzka;

public final class FaceDetectionOptions {
  public zzka detectorType;
  public Boolean hasLandmarks;
  public Boolean hasClassification;
  public Boolean hasContours;
  public Long timestamp;
}
