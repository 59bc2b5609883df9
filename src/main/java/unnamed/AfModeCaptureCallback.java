/*
 * Decides whether a camera2 capture result reflects the focus settings a CameraFocusController
 * last requested: the autofocus mode held here plus the controller's AF, AE and AWB metering
 * regions. When a result matches, the controller's pending focus callback is completed once and
 * then cleared.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.Objects;

public final class AfModeCaptureCallback implements CameraCaptureManager.CaptureResultListener
{
    public final int afMode;
    public final CameraFocusController controller;

    public AfModeCaptureCallback(final CameraFocusController controller, final int afMode) {
        this.controller = controller;
        this.afMode = afMode;
    }

    @Override
    public final boolean matches(final TotalCaptureResult totalCaptureResult) {
        final CameraFocusController controller = this.controller;
        final int afMode = this.afMode;
        Objects.requireNonNull(controller);
        // The Integer from the result is unboxed for the comparison, so a result that carries no
        // AF mode throws instead of returning false.
        final boolean modeMatches = totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE) == afMode;
        final CaptureRequest request = totalCaptureResult.getRequest();
        final MeteringRectangle[] afRegions = request.get(CaptureRequest.CONTROL_AF_REGIONS);
        final MeteringRectangle[] aeRegions = request.get(CaptureRequest.CONTROL_AE_REGIONS);
        final MeteringRectangle[] awbRegions = request.get(CaptureRequest.CONTROL_AWB_REGIONS);
        if (modeMatches && CameraFocusController.regionsMatch(afRegions, controller.afRegions) && CameraFocusController.regionsMatch(aeRegions, controller.aeRegions) && CameraFocusController.regionsMatch(awbRegions, controller.awbRegions)) {
            final ResultCallback<Void> focusCallback = controller.focusCallback;
            if (focusCallback != null) {
                focusCallback.complete(null);
                // Clearing after completion means a later matching result still returns true but
                // does not complete the same callback a second time.
                controller.focusCallback = null;
            }
            return true;
        }
        return false;
    }
}
