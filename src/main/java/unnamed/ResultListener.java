package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Philippines.ProfessionalRegulationCommissionCard.PhilippinesProfessionalRegulationCommissionCardModel;

import java.util.Objects;

/**
 * Attaches the frame's images to the PRC card read from it and makes it the phase's result.
 */
public final class ResultListener implements BaseDocumentProcessor.ImageCallback {
    public final DetectionPipeline phase;

    public ResultListener(PhilippinesPrcProcessor phase) {
        this.phase = phase;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.phase;
        PhilippinesProfessionalRegulationCommissionCardModel model = (PhilippinesProfessionalRegulationCommissionCardModel) obj;
        Objects.requireNonNull(pipeline);
        model.setDocumentImages(bitmap, rect);
        pipeline.setResult(model);
    }
}
