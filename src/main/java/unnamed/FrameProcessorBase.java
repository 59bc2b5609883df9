/*
 * Frames reach processFrame, which passes them to processResult. That method does nothing here, so
 * a subclass routes frames into trackFaces with its own action. trackFaces checks the face count,
 * sets a completion callback on the tracker and feeds it the single face. prepare and showError
 * share messageState, so the overlay is rewritten and the tracker reset only when the state flips.
 * On completion, completeAction merges the new question into the incoming model and hands the
 * result to setResult.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.livenessdetection.enums.MessageType;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionQuestion;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A phase of the active scan: one action, followed on the single face in the frame by its face
 * tracker. With no face or several, the overlay says so and the action starts over; once the
 * tracker has seen the action done, the phase's question (instruction, focus text and frames)
 * joins the scan's result and the phase ends.
 */
public abstract class FrameProcessorBase extends DetectionPipeline {
    public final FaceAnalyzer analyzer;
    public final EventListenerSet listeners;
    public final LocalizedTextProvider2 texts;
    /**
     * Starts as Instruction, so prepare leaves the overlay alone until an error has been shown.
     */
    public MessageType messageState = MessageType.Instruction;

    public FrameProcessorBase(VisionImageProcessor<List<FrameData>> detector, EventListenerSet listeners, FaceAnalyzer analyzer) {
        // Leaves texts null, so completeAction then shows no completion message.
        this(detector, listeners, analyzer, null);
    }

    public FrameProcessorBase(VisionImageProcessor<List<FrameData>> detector, EventListenerSet listeners, FaceAnalyzer analyzer,
                              LocalizedTextProvider2 texts) {
        super(detector);
        this.listeners = listeners;
        this.analyzer = analyzer;
        this.texts = texts;
    }

    @Override
    public void processFrame(Object model, Object faces, Bitmap bitmap) throws ScanningException {
        processResult(model, faces, bitmap);
    }

    public void processResult(Object model, Object faces, Bitmap bitmap) throws ScanningException {
    }

    /**
     * The whole phase for one action: the count of faces checked, then the tracker.
     */
    @SuppressWarnings("unchecked")
    public final void trackFaces(Object model, Object detections, Bitmap bitmap, ActiveLivenessDetectionAction action)
            throws ScanningException {
        // The cast is unchecked: detections must be a List, and its elements are only cast when
        // one is handed to the tracker.
        List<FrameData> faces = (List<FrameData>) detections;
        try {
            if (faces.size() == 1) {
                prepare();
                // The callback is replaced on every single-face frame, so it carries the action
                // and model of the latest such frame.
                analyzer.completedCallback = result -> completeAction(action, (ActiveLivenessDetectionModel) model, result);
                analyzer.process(faces.get(0), bitmap);
            } else {
                // Zero faces picks the no-face text and two or more the multiple-face text; for
                // example, 3 faces gives MULTIPLE_FACE_DETECTED_ERROR_TEXT.
                showError(texts.getMessage(faces.isEmpty() ? LocalizationText.NO_FACES_DETECTED_ERROR_TEXT
                        : LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT));
            }
        } catch (LivenessException e) {
            // A LivenessException from the text lookup or the tracker is rethrown as a
            // ScanningException that carries only its message.
            throw new ScanningException(e.getLocalizedMessage());
        }
    }

    /**
     * The face is in place again: the error goes.
     */
    public void prepare() {
        // Only an Error state is cleared, so repeated calls in the Instruction state post nothing
        // to the overlay.
        if (messageState != MessageType.Instruction) {
            messageState = MessageType.Instruction;
            showOnOverlay("");
        }
    }

    /**
     * These four aliases all run prepare.
     */
    public void prepareFrame() { prepare(); }

    public void clearMessage() { prepare(); }

    public void resetState() { prepare(); }

    public void hideMessage() { prepare(); }

    /**
     * The action starts over under an error message.
     */
    public void showError(String message) {
        // The guard makes a run of faceless frames reset the tracker and post the message once,
        // not on every frame; a different error text that arrives while already in Error is not
        // shown.
        if (messageState != MessageType.Error) {
            messageState = MessageType.Error;
            analyzer.reset();
            showOnOverlay(message);
        }
    }

    public void showMessage(String message) { showError(message); }

    public final void showOnOverlay(String message) {
        // With no overlay attached the message is dropped; otherwise it is posted to run on the
        // main thread.
        if (overlay != null) {
            // The overlay must be an OverlayWrapper or this cast throws.
            overlay.runOnMainThread(new OverlayMessageTask((OverlayWrapper) overlay, message));
        }
    }

    public void resetAction() {
        analyzer.reset();
    }

    /**
     * The action is done: the overlay says so and its question joins the result.
     */
    public void completeAction(ActiveLivenessDetectionAction action, ActiveLivenessDetectionModel model,
                               LivenessFrameResult frames) throws LivenessException {
        // The tracker is reset first, so the frames that follow start the action afresh.
        resetAction();
        if (texts != null) {
            showOnOverlay(texts.getMessage(LocalizationText.LIVENESS_ACTION_COMPLETED_TEXT));
        }
        // The question pairs the action's instruction and focus texts with the frames the tracker
        // collected.
        LivenessDetectionQuestion question = new LivenessDetectionQuestion(action.getInstructionText(), action.getFocusText(), frames);
        ActiveLivenessDetectionModel done = new ActiveLivenessDetectionModel(new LivenessDetectionQuestion[]{question});
        // A null incoming model counts as empty; for example, a model holding two questions plus
        // this one gives three, with the new one last.
        processModel(mergeModels(model == null ? new ActiveLivenessDetectionModel() : model, done));
    }

    public ActiveLivenessDetectionModel mergeModels(ActiveLivenessDetectionModel first, ActiveLivenessDetectionModel second) {
        List<LivenessDetectionQuestion> questions = new ArrayList<>();
        for (ActiveLivenessDetectionModel model : new ActiveLivenessDetectionModel[]{first, second}) {
            // Null question arrays are skipped, so merging two empty models gives a zero-length
            // array, not null.
            if (model.getLivenessDetectionQuestions() != null) {
                questions.addAll(Arrays.asList(model.getLivenessDetectionQuestions()));
            }
        }
        return new ActiveLivenessDetectionModel(questions.toArray(new LivenessDetectionQuestion[0]));
    }

    @SuppressWarnings("unchecked")
    public void processModel(ActiveLivenessDetectionModel model) {
        // The merged model goes out through setResult; a subclass can override this method to see
        // it first.
        setResult(model);
    }

    @Override
    public void onResult() {
        analyzer.reset();
    }

    @Override
    public void reset() {
        // reset only runs release, which is empty here; in FaceScanProcessor, release calls
        // onFinished.
        release();
    }

    public void release() {
    }
}
