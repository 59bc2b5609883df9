package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.ActivePassiveLivenessScan;
import com.evnefen.livenessdetection.enums.MessageType;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionQuestion;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class LivenessFlowHandler<T extends LivenessProcessor> extends DetectionPipeline<List<FrameData>, ActivePassiveLivenessDetectionModel, OverlayWrapper> {

    public T detector;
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
        detector.stop();
        if (state != MessageType.Error) {
            state = MessageType.Error;

            ActivePassiveEventListenerSet.SecondaryErrorListener listener = callbacks.secondaryErrorListener;
            if(listener != null){
                ActivePassiveLivenessScan scan = ((ActivePassiveCallbackD) listener).scan;
                if (scan.disposables.getConfig().enabled){
                    if(scan.eventListenerSet.isCountingDown) {
                        CountDownTimerBase secondaryHandler = ActivePassiveLivenessScan.secondaryHandler;
                        if (secondaryHandler != null) {
                            secondaryHandler.restart();
                        }
                    }
                }
            }

            ActivePassiveEventListenerSet.PrimaryErrorListener listener1 = callbacks.primaryErrorListener;
            if(listener1 != null){
                Objects.requireNonNull(((ActivePassiveCallbackB) listener1).scan);
                CountDownTimerBase primaryHandler = ActivePassiveLivenessScan.primaryHandler;
                if (primaryHandler != null) {
                    primaryHandler.pause();
                }
            }

            overlay.runOnMainThread(new OverlayMessageTask(overlay, errorMessage));
        }
    }

    public void showInstruction(){
        if(state != MessageType.Instruction){
            state = MessageType.Instruction;
            ActivePassiveEventListenerSet.SecondaryInstructionListener listener = callbacks.secondaryInstructionListener;
            if(listener != null){
                Objects.requireNonNull(((ActivePassiveCallbackE) listener).scan);
                CountDownTimerBase secondaryHandler = ActivePassiveLivenessScan.secondaryHandler;
                if (secondaryHandler != null) {
                    secondaryHandler.cancel();
                }
            }
            ActivePassiveEventListenerSet.PrimaryInstructionListener listener1 = callbacks.primaryInstructionListener;
            if(listener1 != null){
                Objects.requireNonNull(((ActivePassiveCallbackC) listener1).scan);
                CountDownTimerBase primaryHandler = ActivePassiveLivenessScan.primaryHandler;
                if (primaryHandler != null) {
                    primaryHandler.resume();
                }
            }
            overlay.clearMessage();
        }
    }

    public void resetDetector() {
        ((ActivePassiveResetCallback) callbacks.resetListener).scan.detector.reset();
    }

}
