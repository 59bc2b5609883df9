package unnamed;

import android.media.CamcorderProfile;

/** Supplies camcorder profiles by camera id and quality. */
public interface CameraProfileSource {
    CamcorderProfile getProfile(int cameraId, int quality);

    /**
     * Reports whether a profile exists for this camera id and level.
     */
    boolean hasProfile(int cameraId, int level);
}
