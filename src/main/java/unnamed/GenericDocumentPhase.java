package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Generic.Document.GenericDocumentModel;

import java.util.List;

/**
 * The one phase of the generic document: keeps the text read from a frame as the document's
 * results and captures the frame with it, in the configured language's messages.
 */
public class GenericDocumentPhase extends DetectionPipeline {

    public final LocalizedTextProvider languageProvider;

    public GenericDocumentPhase(VisionImageProcessor processor, LocalizedTextProvider languageProvider) {
        super(processor);
        this.languageProvider = languageProvider;
    }

    @Override
    public void process(Object model, Object detections, Bitmap bitmap) {
        Pair<ImageFrame, List<FrameData>> pair = (Pair<ImageFrame, List<FrameData>>) detections;
        String text = pair.first.getText();
        if (text == null || text.isEmpty()) {
            return;
        }
        GenericDocumentModel document = model != null ? (GenericDocumentModel) model : new GenericDocumentModel();
        document.setResults(text);
        new DocumentCaptureCallback(this).onResult(document, bitmap, pair.second.isEmpty() ? null : pair.second.get(0).boundingBox);
    }

    public void submitModel(GenericDocumentModel model) {
        setResult(model);
    }

    @Override
    public void onResult() {
    }

    @Override
    public void reset() {
    }
}
