/*
 * Applies a requested zoom value to a ZoomController when run. If the controller is inactive, the
 * current zoom ratio is reset to 1.0, the reset value is posted and the completer fails with
 * OperationCanceledException. Otherwise the requested value is posted, its ratio goes to zoomImpl
 * along with the completer, and the session config is updated.
 */
package unnamed;

import androidx.camera.core.CameraControl;

public final class CameraStateRunnable implements Runnable {
    public final ZoomController camera;
    public final ResultCallback completer;
    public final ZoomValue state;

    @Override
    public final void run() {
        ZoomController camera = this.camera;
        ResultCallback completer = this.completer;
        ZoomValue state = this.state;
        if (!camera.isActive) {
            ZoomValue resetState;
            // The reset and the snapshot are taken under the same lock on currentZoom, so other
            // code holding that lock cannot change the value between the two steps.
            synchronized (camera.currentZoom) {
                camera.currentZoom.setZoomRatio(1.0F);
                resetState = ZoomValues.copyOf(camera.currentZoom);
            }
            camera.postZoomValue(resetState);
            // The caller's completer ends with this exception, and the requested state is never
            // applied.
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
        } else {
            // The requested value is posted first, then the ratio is handed on; the completer is
            // passed along so zoomImpl can finish it.
            camera.postZoomValue(state);
            camera.zoomImpl.setZoomRatio(state.getZoomRatio(), completer);
            camera.cameraControl.updateSessionConfig();
        }
    }

    public CameraStateRunnable(ZoomController camera, ResultCallback completer, ZoomValue state) {
        this.camera = camera;
        this.completer = completer;
        this.state = state;
    }
}
