/*
 * Runs the active-passive liveness check on each frame's detected faces. With exactly one face, it
 * shows the instruction and puts new result and failure callbacks on the detector. It then hands
 * that detector the face data and the bitmap. With no faces or with several faces, it shows a
 * localized error instead. The detector is built in the constructor and passed to the base class.
 * process reads it back through the inherited detector field. pause only changes the overlay
 * status text.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class ActivePassiveLivenessHandler extends LivenessFlowHandler {

    public ActivePassiveLivenessHandler(VisionImageProcessor<List<FrameData>> processor, ActivePassiveEventListenerSet listener, LocalizedTextProvider2 localizedTextProvider) {
        // process later casts the inherited detector to LivenessDetector, so the object passed up
        // here must stay of that type or the cast fails.
        super(processor, listener, new LivenessDetector());
        this.localizer = localizedTextProvider;
    }
	
    @Override
    public void process(final Object model, final Object faces, final Bitmap bitmap) throws ScanningException {
        final ActivePassiveLivenessDetectionModel activePassiveLivenessDetectionModel = (ActivePassiveLivenessDetectionModel) model;
        final List faceData = (List) faces;
        if (!faceData.isEmpty()) {
            if (faceData.size() == 1) {
                ActivePassiveLivenessHandler.this.showInstruction();
                final FrameData frameData = (FrameData)faceData.get(0);
                final LivenessDetector livenessDetector = (LivenessDetector) ActivePassiveLivenessHandler.this.detector;
                // The callbacks are replaced on every single-face frame, so the result callback
                // holds this frame's bitmap and model before processFrame runs.
                livenessDetector.resultCallback = new ActiveResultCallback(ActivePassiveLivenessHandler.this, bitmap, activePassiveLivenessDetectionModel);
                livenessDetector.failureCallback = new ActiveFailureCallback(ActivePassiveLivenessHandler.this);
                livenessDetector.processFrame(frameData, bitmap);
            }
            else {
                // If the text lookup fails, the exception is only printed. The frame then ends
                // with no message shown, and process does not throw.
                try {
                    final ActivePassiveLivenessHandler handler = ActivePassiveLivenessHandler.this;
                    handler.showError(handler.localizer.getMessage(LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT));
                }
                catch (LivenessException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            try {
                final ActivePassiveLivenessHandler handler = ActivePassiveLivenessHandler.this;
                handler.showError(handler.localizer.getMessage(LocalizationText.NO_FACES_DETECTED_ERROR_TEXT));
            }
            catch (LivenessException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void pause() {
        // The status is set to the starting-verification text. Like the errors in process, a
        // failed lookup is printed and swallowed.
        try {
            ((OverlayWrapper)overlay).showStatus(this.localizer.getMessage(LocalizationText.ACTIVE_PASSIVE_STARTING_VERIFICATION_TEXT));
        }
        catch (LivenessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned by the constructor. It supplies every error and status string this handler shows.
     */
    public LocalizedTextProvider2 localizer;
}
