/*
 * On initialize, either reuses a configured custom authorization token or starts a ProcessorSetup
 * whose success and failure listeners report back to this processor. The context is held through a
 * WeakReference, so this processor does not keep the context reachable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.lang.ref.WeakReference;
import java.util.List;

public class PassiveLivenessProcessor extends DetectionPipeline {
    public final WeakReference<Context> contextRef;


    public PassiveLivenessProcessor(VisionImageProcessor visionImageProcessor, Context context) {
        super(visionImageProcessor);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public void initialize() throws ScanningException {
        // When a token is configured, it is stored in message, setResult(null) is called and the
        // setup is skipped entirely.
        if (EvnefenLivenessDetection.getBuiltInstance().getConfiguration().customAuthorizationToken != null) {
            message = EvnefenLivenessDetection.getBuiltInstance().getConfiguration().customAuthorizationToken;
            setResult(null);
            return;
        }

        try {
            ProcessorSetup setup = new ProcessorSetup();
            setup.successListener = new SuccessListener(this);
            setup.failureListener = new FailureListener(this);

            // contextRef.get() returns null once the context has been collected, and start then
            // receives null.
            setup.start(contextRef.get());
        } catch (Exception ex) {
            // Any failure while building or starting the setup is rethrown as a ScanningException
            // with only its localized message.
            throw new ScanningException(ex.getLocalizedMessage());
        }
    }

    @Override
    public void processFrame(Object livenessDetectionModelObject, Object detectedFaceObject, Bitmap bitmap) {
        ActivePassiveLivenessDetectionModel livenessDetectionModel = (ActivePassiveLivenessDetectionModel) livenessDetectionModelObject;
        List<FrameData> detectedFaces = (List<FrameData>) detectedFaceObject;
    }

    @Override
    public void onResult() {

    }

    @Override
    public void reset() {

    }
}
