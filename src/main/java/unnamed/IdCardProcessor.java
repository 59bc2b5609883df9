package unnamed;

import com.evnefen.identity.models.DocumentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the labelled ID-card readers: the model being filled, the label matches of the last
 * frame, and the frame counts that decide when a partial scan may finish.
 */
public abstract class IdCardProcessor extends BaseDocumentProcessor<Object> {
    public DocumentModel documentModel;
    /** This frame's number among the frames with text, and among those where the card was seen. */
    public int scanAttempt, detectionAttempt;
    public Float matchThreshold = 0.6f;
    public boolean documentDetected;
    public List<FieldMatch> titleMatches = new ArrayList<>(), lastNameMatches = new ArrayList<>(),
            givenNamesMatches = new ArrayList<>(), middleNameMatches = new ArrayList<>(),
            dateOfBirthMatches = new ArrayList<>(), addressMatches = new ArrayList<>(), crnMatches = new ArrayList<>();

    /** Every field's label was found in the frame. */
    public boolean hasAllFields() {
        return !lastNameMatches.isEmpty() && !givenNamesMatches.isEmpty() && !middleNameMatches.isEmpty()
                && !dateOfBirthMatches.isEmpty() && !addressMatches.isEmpty() && !crnMatches.isEmpty();
    }
}
