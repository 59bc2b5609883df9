/*
 * Handles the end of a face detection pass for a passive liveness handler. A complete detection
 * delivers a result; anything less restarts the handler's detection cycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.camera.utils.BitmapUtils;
import com.evnefen.livenessdetection.models.livenessDetectionModels.PassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

public final class DetectionCallback implements FrameAnalyzer.Listener {
    public final PassiveLivenessHandler owner;

    public DetectionCallback(PassiveLivenessHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void onDetectionReady() {
        PassiveLivenessHandler handler = this.owner;
        if (handler.faces != null) {
            Bitmap frame = handler.frame;
            Rect faceRect;
            // A result needs all three of faces, the full frame and the face rectangle; a missing
            // one falls through to the restart path.
            if (frame != null && (faceRect = handler.faceRect) != null) {
                handler.handler.timeout.cancel();
                handler.handler.active = false;
                // The timer is cancelled and the handler marked inactive before the result is set.
                // The result carries false, a 0.0 score, the whole frame and the frame cropped to
                // faceRect.
                handler.setResult(new PassiveLivenessDetectionModel(false, 0.0F, frame, BitmapUtils.crop(frame, faceRect)));
                return;
            }
        }

        // Restart, countdown cancel and reset2 run in this order before the overlay's h is called.
        handler.handler.restart();
        handler.handler.countdown.cancel();
        handler.reset2();
        ((OverlayWrapper)handler.overlay).h();
    }
}
