/*
 * Adapts a Camera2CameraImpl to CompleterResolver: release hands a ReleaseTask holding the camera
 * and callback to camera.c.execute and returns a label at once.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraImpl;

public final class CameraReleaseAction implements CompleterResolver {
    public final Camera2CameraImpl camera;

    public CameraReleaseAction(Camera2CameraImpl camera) {
        this.camera = camera;
    }

    @Override  // unnamed.CompleterResolver
    public final Object release(ResultCallback callback) {
        Camera2CameraImpl camera = this.camera;
        camera.c.execute(new ReleaseTask(camera, callback));
        // The label embeds whatever camera.z.getAndIncrement() yields, e.g. Release[request=3] for
        // 3.
        return "Release[request=" + camera.z.getAndIncrement() + "]";
    }
}
