/*
 * Detection pipeline that sends a cropped, encoded frame to a remote liveness check when it
 * processes a result. messageType acts as a guard: process sets it to Instruction before sending,
 * so later calls do nothing while it stays Instruction. Results come back through the model and
 * pipeline callbacks attached to the request. onResult, pause and reset do nothing here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.enums.MessageType;
import com.evnefen.livenessdetection.models.livenessDetectionModels.PassiveLivenessDetectionModel;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.lang.ref.WeakReference;
import java.util.List;

public class PassiveLivenessDetectionPipeline extends DetectionPipeline {

    public MessageType messageType;
    /**
     * The context is held weakly, so the pipeline does not keep it alive, and get() returns null
     * once it has been collected.
     */
    public final WeakReference<Context> contextRef;

    public PassiveLivenessDetectionPipeline(VisionImageProcessor<List<FrameData>> visionImageProcessor, Context context) {
        super(visionImageProcessor);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void process(Object obj, Object obj2, Bitmap viewBitmap) throws ScanningException {

        PassiveLivenessDetectionModel passiveLivenessDetectionModel = (PassiveLivenessDetectionModel) obj;
        List<FrameData> modelList = (List<FrameData>) obj2;

        MessageType messageType2 = this.messageType;
        final MessageType messageType1 = MessageType.Instruction;

        if (messageType2 != messageType1) {

            // The guard is set before the request is built, so a failed attempt still blocks
            // further ones.
            this.messageType = messageType1;

            try {
                DetectionPipeline.CompletionListener compListener = this.completionListener;
                // The owning activity is notified only when a completion listener is set, and that
                // listener is cast to CompletionSourceHolder.
                if (compListener != null) {
                    CompletionSourceHolder completionSHolder = (CompletionSourceHolder) compListener;
                    ScanPhaseList.notifyLivenessActivity(completionSHolder.owner);
                }

                LivenessRequest livenessRequest = new LivenessRequest();
                livenessRequest.modelCallback = new PassiveModelCallback(this, passiveLivenessDetectionModel);

                livenessRequest.pipelineCallback = new PassivePipelineCallback(this);

                // The header value follows the bearer scheme: "Bearer " followed by the token from
                // getToken().
                livenessRequest.execute(contextRef.get(), BitmapCropper.encode(viewBitmap), "Bearer " + getToken());

            } catch (Exception e) {
                // Any exception, including failures from cropping or encoding, becomes a
                // ScanningException with the same localized message.
                throw new ScanningException(e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onResult() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void reset() {
    }

}
