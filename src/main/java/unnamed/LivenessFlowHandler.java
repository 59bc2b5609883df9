/*
 * Base class for an active/passive liveness phase. For each frame, trackFaces checks that exactly
 * one face is present, then either hands that face to the detector or shows a localized error. The
 * state field records whether an Instruction or an Error is showing, so showError and
 * showInstruction only pause, resume, restart or cancel the scan's static timers when the state
 * actually changes. When the detector reports completion, completeAction builds a question from
 * the action and merges it into the existing model before calling setResult.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.scanplan.scan.exceptions.ScanningException;
import com.evnefen.livenessdetection.ActivePassiveLivenessScan;
import com.evnefen.livenessdetection.enums.MessageType;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionQuestion;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class LivenessFlowHandler<T extends FaceAnalyzer> extends DetectionPipeline<List<FrameData>, ActivePassiveLivenessDetectionModel, OverlayWrapper> {

    public T detector;
    /**
     * Starts as Instruction, so showInstruction does nothing until showError has run at least
     * once.
     */
    public MessageType state = MessageType.Instruction;
    public ActivePassiveEventListenerSet callbacks;

    public LivenessFlowHandler(VisionImageProcessor<List<FrameData>> processor, ActivePassiveEventListenerSet callbacks, T detector) {
        super(processor);
        this.callbacks = callbacks;
        this.detector = detector;
    }

    @Override
    public void onResult() {

    }

    @Override
    public void reset() {

    }


    /**
     * Concatenates the two question arrays, with model1's questions first. For example, 2
     * questions plus 1 gives a new model with 3.
     */
    public ActivePassiveLivenessDetectionModel mergeModels(ActivePassiveLivenessDetectionModel model1, ActivePassiveLivenessDetectionModel model2) {
        try {
            ArrayList<LivenessDetectionQuestion> mergedQuestions = new ArrayList<>(Arrays.asList(model1.getLivenessDetectionQuestions()));

            mergedQuestions.addAll(Arrays.asList(model2.getLivenessDetectionQuestions()));
            LivenessDetectionQuestion[] array = mergedQuestions.toArray(new LivenessDetectionQuestion[0]);
            return new ActivePassiveLivenessDetectionModel(array);
        } catch (NullPointerException ignored) {
            return model1.getLivenessDetectionQuestions() != null ? model1 : model2;
        }
    }

    public void showError(String errorMessage){
        // The detector is stopped on every call, even when an error is already showing.
        detector.stop();
        if (state != MessageType.Error) {
            state = MessageType.Error;

            // The secondary timer is restarted only when the secondary listener's scan has its
            // event set enabled and counting down.
            ActivePassiveEventListenerSet.SecondaryErrorListener listener = callbacks.activePassiveCallbackD;
            if(listener != null){
                ActivePassiveLivenessScan scan = ((ActivePassiveSecondaryErrorCallback) listener).scan;
                if (scan.eventListenerSet.enabled){
                    if(scan.eventListenerSet.isCountingDown) {
                        CountDownTimerBase secondaryHandler = ActivePassiveLivenessScan.secondaryHandler;
                        if (secondaryHandler != null) {
                            secondaryHandler.restart();
                        }
                    }
                }
            }

            ActivePassiveEventListenerSet.PrimaryErrorListener listener1 = callbacks.activePassiveCallbackB;
            if(listener1 != null){
                // The cast throws ClassCastException for any other listener type, and
                // requireNonNull throws if the listener has no scan. The timer itself is read from
                // a static field on ActivePassiveLivenessScan, not from that scan.
                Objects.requireNonNull(((ActivePassivePrimaryErrorCallback) listener1).scan);
                CountDownTimerBase primaryHandler = ActivePassiveLivenessScan.primaryHandler;
                if (primaryHandler != null) {
                    primaryHandler.pause();
                }
            }

            // The overlay must already be set; the message is posted to its main thread.
            overlay.runOnMainThread(new OverlayMessageTask(overlay, errorMessage));
        }
    }

    public void showInstruction(){
        // This mirrors showError: it acts only when leaving the Error state, cancels the secondary
        // timer, resumes the primary timer and clears the overlay message.
        if(state != MessageType.Instruction){
            state = MessageType.Instruction;
            ActivePassiveEventListenerSet.SecondaryInstructionListener listener = callbacks.activePassiveCallbackE;
            if(listener != null){
                Objects.requireNonNull(((ActivePassiveSecondaryInstructionCallback) listener).scan);
                CountDownTimerBase secondaryHandler = ActivePassiveLivenessScan.secondaryHandler;
                if (secondaryHandler != null) {
                    secondaryHandler.cancel();
                }
            }
            ActivePassiveEventListenerSet.PrimaryInstructionListener listener1 = callbacks.activePassiveCallbackC;
            if(listener1 != null){
                Objects.requireNonNull(((ActivePassivePrimaryInstructionCallback) listener1).scan);
                CountDownTimerBase primaryHandler = ActivePassiveLivenessScan.primaryHandler;
                if (primaryHandler != null) {
                    primaryHandler.resume();
                }
            }
            overlay.clearMessage();
        }
    }

    /**
     * Resets the detector of the scan reached through resetListener, which is not necessarily this
     * handler's own detector field.
     */
    public void resetDetector() {
        ((ActivePassiveResetCallback) callbacks.resetListener).scan.detector.reset();
    }


    /**
     * The whole phase for one action: the count of faces checked, then the tracker.
     */
    public final void trackFaces(ActivePassiveLivenessDetectionModel model, List<FrameData> faces, Bitmap bitmap,
                                 ActivePassiveLivenessDetectionAction action, LocalizedTextProvider2 texts) throws ScanningException {
        try {
            // Zero faces and two or more faces both take the error branch; only exactly one face
            // reaches the detector.
            if (faces.size() == 1) {
                showInstruction();
                // The callback is set before process runs, so a completion reported for this frame
                // uses this frame's action and model.
                detector.completedCallback = result -> completeAction(action, model, result);
                detector.process(faces.get(0), bitmap);
            } else {
                // An empty list selects the no-faces text, and any size of two or more selects the
                // multiple-faces text.
                showError(texts.getMessage(faces.isEmpty() ? LocalizationText.NO_FACES_DETECTED_ERROR_TEXT
                        : LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT));
            }
        } catch (LivenessException e) {
            // Any LivenessException raised inside the try is rethrown as a ScanningException that
            // carries only its message.
            throw new ScanningException(e.getLocalizedMessage());
        }
    }

    /**
     * The action is done: its question joins the result and the phase ends.
     */
    public void completeAction(ActivePassiveLivenessDetectionAction action, ActivePassiveLivenessDetectionModel model,
                               LivenessFrameResult frames) {
        // The detector is reset before the result is built, so it starts clean for the next
        // action.
        detector.reset();
        LivenessDetectionQuestion question = new LivenessDetectionQuestion(action.getInstructionText(), action.getFocusText(), frames);
        ActivePassiveLivenessDetectionModel done = new ActivePassiveLivenessDetectionModel(new LivenessDetectionQuestion[]{question});
        // With no earlier model, the result holds just this question. Otherwise the question is
        // appended after the model's questions, and setResult then ends the phase.
        setResult(model == null ? done : mergeModels(model, done));
    }

    /**
     * Unlike showError, this posts the message without changing state or touching the timers.
     */
    public final void showOnOverlay(String message) {
        overlay.runOnMainThread(new OverlayMessageTask(overlay, message));
    }
}
