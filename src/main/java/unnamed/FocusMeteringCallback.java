/*
 * Checks each completed camera capture to decide when a focus-and-metering request has finished.
 * It reads the frame's AF state and records in the shared CameraFocusController whether focus is
 * done and locked. Once focus is done, it waits for a frame whose request carries the expected AF,
 * AE and AWB regions. That frame completes the pending callback with a FocusResult and returns
 * true.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.Objects;

public final class FocusMeteringCallback implements CameraCaptureManager.CaptureResultListener {
    public final CameraFocusController controller;
    public final boolean triggerRequested;
    /**
     * An empty array means the controller's default regions of that kind are expected instead.
     */
    public final MeteringRectangle[] afRegions;
    public final MeteringRectangle[] aeRegions;
    public final MeteringRectangle[] awbRegions;

    public FocusMeteringCallback(CameraFocusController cameraFocusController, boolean z, MeteringRectangle[] meteringRectangleArr, MeteringRectangle[] meteringRectangleArr2, MeteringRectangle[] meteringRectangleArr3) {
        this.controller = cameraFocusController;
        this.triggerRequested = z;
        this.afRegions = meteringRectangleArr;
        this.aeRegions = meteringRectangleArr2;
        this.awbRegions = meteringRectangleArr3;
    }

    @Override // unnamed.CameraCaptureManager.CaptureResultListener
    public final boolean onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        CameraFocusController cameraFocusController = this.controller;
        boolean z = this.triggerRequested;
        MeteringRectangle[] meteringRectangleArr = this.afRegions;
        MeteringRectangle[] meteringRectangleArr2 = this.aeRegions;
        MeteringRectangle[] meteringRectangleArr3 = this.awbRegions;
        Objects.requireNonNull(cameraFocusController);
        Integer num = totalCaptureResult.get(CaptureResult.CONTROL_AF_STATE);
        if (cameraFocusController.isReady()) {
            if (z && num != null) {
                // Uses the Camera2 AF states. Focus settles only when the previous frame was
                // ACTIVE_SCAN (3) and this one is FOCUSED_LOCKED (4) or NOT_FOCUSED_LOCKED (5).
                // Any other value leaves the flags unchanged for later frames.
                if (cameraFocusController.lastAfState.intValue() == 3) {
                    int intValue = num.intValue();
                    if (intValue == 4) {
                        cameraFocusController.focusLocked = true;
                        cameraFocusController.focusDone = true;
                    } else if (intValue == 5) {
                        cameraFocusController.focusLocked = false;
                        cameraFocusController.focusDone = true;
                    }
                }
            } else {
                // Reached when no trigger was requested or the result has no AF state, so focus
                // counts as done and locked at once.
                cameraFocusController.focusLocked = true;
                cameraFocusController.focusDone = true;
            }
        }
        if (cameraFocusController.focusDone && totalCaptureResult.getRequest() != null) {
            // Example: an empty afRegions means the request's AF regions are compared with
            // defaultAfRegions.
            MeteringRectangle[] meteringRectangleArr4 = meteringRectangleArr.length == 0 ? cameraFocusController.defaultAfRegions : meteringRectangleArr;
            MeteringRectangle[] meteringRectangleArr5 = meteringRectangleArr2.length == 0 ? cameraFocusController.defaultAeRegions : meteringRectangleArr2;
            MeteringRectangle[] meteringRectangleArr6 = meteringRectangleArr3.length == 0 ? cameraFocusController.defaultAwbRegions : meteringRectangleArr3;
            CaptureRequest request = totalCaptureResult.getRequest();
            // The result is only reported once the request carries the requested metering regions
            if (CameraFocusController.regionsEqual(request.get(CaptureRequest.CONTROL_AF_REGIONS), meteringRectangleArr4) && CameraFocusController.regionsEqual(request.get(CaptureRequest.CONTROL_AE_REGIONS), meteringRectangleArr5) && CameraFocusController.regionsEqual(request.get(CaptureRequest.CONTROL_AWB_REGIONS), meteringRectangleArr6)) {
                boolean z2 = cameraFocusController.focusLocked;
                ResultCallback<FocusResult> resultCallback = cameraFocusController.pendingCallback;
                if (resultCallback != null) {
                    resultCallback.complete(new FocusResult(z2));
                    // Cleared after completing so that later frames cannot complete the same
                    // callback again.
                    cameraFocusController.pendingCallback = null;
                }
                return true;
            }
        }
        // Updated only after the checks above, so the next frame compares against this frame's
        // state. A null state is never stored.
        if (!cameraFocusController.lastAfState.equals(num) && num != null) {
            cameraFocusController.lastAfState = num;
        }
        return false;
    }
}
