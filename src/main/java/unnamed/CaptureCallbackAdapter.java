/*
 * Adapts Camera2 capture callbacks to a CaptureResultListener: a completed capture is wrapped with
 * its request's tag bundle and passed to onResult, and a failed one is reported to onFailure as a
 * CameraCaptureFailure with reason ERROR.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CameraCaptureFailure;

import java.util.Objects;

public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    public final CaptureResultListener callback;

    public CaptureCallbackAdapter(CaptureResultListener callback2) {
        // Fails at construction rather than on the first capture callback.
        Objects.requireNonNull(callback2, "cameraCaptureCallback is null");
        this.callback = callback2;
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        // The tag is whatever was set on the CaptureRequest; a non-null tag must be a
        // CaptureTagBundle before the cast.
        Object tag = request.getTag();
        CaptureTagBundle tagBundle;
        if (tag != null) {
            FragmentExtensionsKt.checkArgument(
                    tag instanceof CaptureTagBundle, "The tagBundle object from the CaptureResult is not a TagBundle object.");
            tagBundle = (CaptureTagBundle) tag;
        } else {
            // Untagged requests still yield a result, carrying the shared empty bundle.
            tagBundle = CaptureTagBundle.EMPTY;
        }
        this.callback.onResult(new CaptureResultWrapper(tagBundle, result));
    }

    @Override // android.hardware.camera2.CameraCaptureSession.CaptureCallback
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);
        // The CaptureFailure details are not passed on; every failure maps to the same ERROR
        // reason.
        this.callback.onFailure(new CameraCaptureFailure(CameraCaptureFailure.Reason.ERROR));
    }
}
