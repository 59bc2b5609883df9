/*
 * Receives a captured document bitmap and its optional detection rect. It stores the full image,
 * the cropped document and, when a rect exists, a portrait crop on the count-down model. It then
 * hands the model to the host pipeline as its result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Objects;

public final class DocumentImageCallback implements BaseDocumentProcessor.ImageCallback {
    public final CountDownIntroPhase documentHost;

    public DocumentImageCallback(CountDownIntroPhase countDownIntroPhase) {
        this.documentHost = countDownIntroPhase;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline detectionPipeline = this.documentHost;
        CountDownModel countDownModel = (CountDownModel) obj;
        Objects.requireNonNull(detectionPipeline);
        // The model's document id is copied onto the pipeline before the result is set.
        detectionPipeline.message = countDownModel.documentId;
        countDownModel.setDocumentImage(bitmap);
        // Without a detection rect, the whole bitmap doubles as the cropped document and no
        // portrait image is set.
        if (rect != null) {
            countDownModel.setCroppedDocumentImage(BitmapUtils.crop(bitmap, countDownModel.getCroppedDocumentRect(rect, countDownModel.getCropOffsets())));
            // Grow the rect by a third of its longer side on every edge for the portrait crop
            int max = rect.height() > rect.width() ? rect.height() : rect.width();
            double d = max;
            // For a 300x120 rect, max is 300 and i is 100, so each edge moves outward by 100
            // pixels.
            int i = (int) (d / 3.0d);
            // This changes the caller's rect in place, so the document crop above must be taken
            // before this line.
            rect.set(rect.left - i, rect.top - i, rect.right + i, rect.bottom + i);
            countDownModel.setPortraitImage(BitmapUtils.crop(bitmap, rect));
        } else {
            countDownModel.setCroppedDocumentImage(bitmap);
        }
        detectionPipeline.setResult(countDownModel);
    }
}
