/*
 * Runs passive liveness detection frame by frame. A MessageType state makes overlay messages and
 * controller actions fire only when the state changes. A single face inside the bitmap stores the
 * faces and frame and enters SubInstruction, which clears the tracker and starts the controller. A
 * face out of bounds, several faces, or no faces enter Error, which stops the controller and shows
 * a message. The static sharedListener is notified on sub-instruction, on instruction reset and on
 * result. pause stops the controller and camera and clears the overlay text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.enums.MessageType;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.PassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class PassiveLivenessHandler extends DetectionPipeline {

    public PassiveLivenessHandler(VisionImageProcessor<List<FrameData>> processor, PassiveDetectorController handler, LocalizedTextProvider2 localizedTextProvider) {
        super(processor);
        this.handler = handler;

        ListenerSet listenerSet = new ListenerSet();
        listenerSet.resultListener = new PassiveResultListener(this);
        listenerSet.detectionListener = new DetectionCallback(this);

        // sharedListener is static, so building a second handler replaces the listeners that every
        // instance notifies.
        sharedListener = listenerSet;
        // Starting in Instruction means the first in-bounds face always goes through the
        // SubInstruction transition.
        this.state = MessageType.Instruction;
        this.localizer = localizedTextProvider;
        // hasFaces stays false until the first non-empty face list arrives. Until then, showError
        // ignores no-face frames, so no error is shown before any face has been seen.
        this.hasFaces = false;
    }
	
    @Override
    public void process(final Object model, final Object faces, final Bitmap bitmap) throws ScanningException {
        final PassiveLivenessDetectionModel passiveLivenessDetectionModel = (PassiveLivenessDetectionModel) model;
        final List faceData = (List) faces;
        try {
            if (!faceData.isEmpty()) {
                this.hasFaces = true;
                if (faceData.size() == 1) {
                    final FrameData frameData = (FrameData)faceData.get(0);
                    // faceRect is updated for any single face, even one that then fails the bounds
                    // check.
                    this.faceRect = frameData.bounds;
                    // The allowed area is the whole bitmap, from (0, 0) to its width and height.
                    if (FaceBoundsChecker.isWithinBounds(frameData, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()))) {
                        this.faces = faceData;
                        this.frame = bitmap;
                        this.showSubInstruction();
                    }
                    else if (this.state != MessageType.Error && this.hasFaces) {
                        this.state = MessageType.Error;
                        this.reset2();
                        this.handler.tracker.clear();
                        // Unlike showError, this tells the overlay to show its position error
                        // directly instead of posting a text message.
                        this.handler.stop();
                        ((OverlayWrapper)super.overlay).showPositionError();
                    }
                }
                else {
                    this.showError(this.localizer.getMessage(LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT));
                }
            }
            else {
                this.showError(this.localizer.getMessage(LocalizationText.NO_FACES_DETECTED_ERROR_TEXT));
            }
        }
        catch (Exception ex) {
            // Any failure, including a failed text lookup, is rethrown as a ScanningException that
            // carries only the localized message.
            throw new ScanningException(ex.getLocalizedMessage());
        }
    }

    @Override
    public void pause() {
        final PassiveDetectorController handler = this.handler;
        // The controller is marked stopped before its camera is stopped. reset2 then clears the
        // overlay text but leaves state unchanged.
        handler.stopped = true;
        handler.camera.stop();
        this.reset2();
    }
	
	public final void showError(final String s) {
        // Errors are ignored while already in Error or before any face has been seen.
        if (this.state != MessageType.Error && this.hasFaces) {
            this.state = MessageType.Error;
            this.reset2();
            this.handler.tracker.clear();
            this.handler.stop();
            final OverlayWrapper overlay = (OverlayWrapper)super.overlay;
            // The message is posted to the overlay as a task rather than set directly.
            overlay.post(new OverlayMessageTask(overlay, s));
        }
    }
	
	public final void showSubInstruction() {
        // Repeated in-bounds frames do nothing here until another state has been entered.
        if (this.state != MessageType.SubInstruction) {
            this.state = MessageType.SubInstruction;
            this.handler.tracker.clear();
            this.handler.begin();
            this.handler.timer.cancel();
            ((OverlayWrapper)super.overlay).showSubInstruction();
            if (PassiveLivenessHandler.sharedListener != null) {
                PassiveLivenessHandler.sharedListener.onSubInstruction();
            }
        }
    }
	
	public final void reset2() {
        final OverlayWrapper overlay = (OverlayWrapper)super.overlay;
        // Posting an empty message clears the overlay text. Neither this method nor its callers
        // here change state.
        overlay.post(new OverlayMessageTask(overlay, ""));
        if (PassiveLivenessHandler.sharedListener != null) {
            PassiveLivenessHandler.sharedListener.onInstruction();
        }
    }
    
    @Override
    public void onResult() {
        // Unlike the other listener calls, this has no null check, so sharedListener must still be
        // set, as the constructor does.
        sharedListener.onReset();
    }
    
    @Override
    public void reset() {
        this.reset2();
    }
    
    public PassiveDetectorController handler;
    public static ListenerSet sharedListener;
    /**
     * faces and frame hold the most recent single-face frame that passed the bounds check.
     */
    public List<FrameData> faces;
    public Bitmap frame;
    public LocalizedTextProvider2 localizer;
    public boolean hasFaces;
    public MessageType state;
    public Rect faceRect;
}
