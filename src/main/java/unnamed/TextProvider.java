package unnamed;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.localization.LocalizationText;

/**
 * One language's texts for the liveness overlays.
 */
public interface TextProvider {
    String getText(LocalizationText symbol) throws LivenessException;
}
