/*
 * Builds one CameraSurfaceSupport per requested camera ID. All of them share a single camera
 * manager wrapper and a profile source that delegates to CamcorderProfile.
 */
package unnamed;

import android.content.Context;
import android.media.CamcorderProfile;

import androidx.camera.core.CameraUnavailableException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CameraSessionManager implements CameraSurfaceManager {

    public final Map<String, CameraSurfaceSupport> cameraSessions;
    public final CameraProfileSource profileProvider;

    public CameraSessionManager(Context context, Object cameraSource, Set<String> cameraIds) throws CameraUnavailableException {
        CameraProfileSource profileSource = new CameraProfileSource() {
            @Override
            public CamcorderProfile getProfile(int cameraId, int quality) {
                return CamcorderProfile.get(cameraId, quality);
            }

            @Override
            public boolean hasProfile(int cameraId, int quality) {
                return CamcorderProfile.hasProfile(cameraId, quality);
            }
        };
        cameraSessions = new HashMap<>();
        profileProvider = profileSource;

        CameraManagerWrapper source;
        // A CameraManagerWrapper passed as cameraSource is reused. Anything else, including null,
        // causes a new one bound to the main-thread handler.
        if (cameraSource instanceof CameraManagerWrapper) {
            source = (CameraManagerWrapper) cameraSource;
        } else {
            source = CameraManagerWrapper.create(context, MainHandler.get());
        }

        Objects.requireNonNull(context);
        // Keys come from a Set, so each ID gets exactly one entry, and an empty set leaves the map
        // empty.
        for (String cameraId : cameraIds) {
            cameraSessions.put(cameraId, new CameraSurfaceSupport(context, cameraId, source, profileProvider));
        }
    }
}
