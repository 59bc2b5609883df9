/*
 * Extracts the full name, chapter and roll number of a Philippine Integrated Bar ID from OCR text
 * lines into the supplied model. processLines first looks for a line containing "bar" or
 * "integrated". Only after that does collectCandidates match the three label texts, and a walk
 * over adjacent line pairs copies the line after each matched label, or any exactly five-digit
 * line, into the model. The scan ends when all three fields are set. With partial scanning it can
 * also end because of counters captured at construction or forceComplete, and the model is then
 * reported with the frame bitmap.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Philippines.IntegratedBarID.PhilippinesIntegratedBarIDModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class IntegratedBarIdProcessor
        extends BaseDocumentProcessor<PhilippinesIntegratedBarIDModel> {

    /**
     * Never reset, so once any frame shows "bar" or "integrated", every later frame is treated as
     * an Integrated Bar ID.
     */
    public boolean integratedBarDetected;

    public PhilippinesIntegratedBarIDModel model;

    /**
     * Fixed at construction; with partial scanning, reaching maxHits ends the scan even without
     * detection.
     */
    public int firstLineIndex;

    /**
     * Fixed at construction; with partial scanning and a detected bar, reaching requiredHits ends
     * the scan.
     */
    public int firstChapterIndex;

    /**
     * Example: detectionCount 2 at construction gives firstChapterIndex 3, which meets this once
     * the bar is detected.
     */
    public int requiredHits = 3;

    /**
     * Example: scanCount 3 at construction gives firstLineIndex 4, so partial scanning completes
     * on the first processed frame.
     */
    public int maxHits = 4;

    public List<FieldMatch> rollNumberCandidates;

    public List<FieldMatch> chapterCandidates;

    public List<FieldMatch> fullNameCandidates;

    /**
     * The same threshold is passed to BitmapCropper.findLabelMatches for all three labels.
     */
    public Float matchThreshold = 0.6f;

    /**
     * First match for the "IBP Chapter" label; the line after it becomes the chapter. Keeps the
     * previous frame's line when a later frame finds no match.
     */
    public ImageFrame.TextLine chapterLineEntry;

    /**
     * First match for the "Roll of Attorneys No" label; the line after it becomes the roll number.
     */
    public ImageFrame.TextLine rollNumberLineEntry;

    /**
     * First match for the "Integrated Bar Of The Philippines" header; the line after it is a
     * full-name candidate.
     */
    public ImageFrame.TextLine fullNameLineEntry;

    public IntegratedBarIdProcessor(PhilippinesIntegratedBarIDModel integratedBarIDModel) {
        this.integratedBarDetected = false;
        this.rollNumberCandidates = new ArrayList<>();
        this.chapterCandidates = new ArrayList<>();
        this.fullNameCandidates = new ArrayList<>();

        chapterLineEntry = null;
        rollNumberLineEntry = null;
        fullNameLineEntry = null;

        this.model = integratedBarIDModel;
        // The counters are read only here, so later changes to BitmapCropper's counts do not
        // affect this processor's partial-scan decisions.
        this.firstLineIndex = BitmapCropper.scanCount + 1;
        this.firstChapterIndex = BitmapCropper.detectionCount + 1;
    }

    /**
     * Case-insensitive substring test, so any line that contains these letters anywhere sets the
     * flag.
     */
    public final void checkIntegratedBarLine(ImageFrame.TextLine textLine) {
        if (textLine.getText().toLowerCase().contains("bar") ||
                textLine.getText().toLowerCase().contains("integrated")) {
            this.integratedBarDetected = true;
        }
    }

    @SneakyThrows
    public void processLines(ImageFrame.TextLine[] textLineArray) {
        try {
            if (textLineArray.length > 0) {
                // onLinesFound is called only for frames with at least one line, before any
                // detection check.
                BitmapCropper.onLinesFound();
            }

            for (int i = 0; i < textLineArray.length; i++) {
                checkIntegratedBarLine(textLineArray[i]);
            }

            if (integratedBarDetected) {
                // integrated bar detected
                collectCandidates(textLineArray);

                int i = 0;
                // Stops one short of the end because each step reads the following line, so a
                // single-line frame runs no iterations. Also stops early once all three fields are
                // set.
                while ((i < textLineArray.length - 1) && !isScanComplete()) {
                    checkIntegratedBarLine(textLineArray[i]);

                    // the chapter follows its label line
                    ImageFrame.TextLine textLine1 = textLineArray[i];
                    ImageFrame.TextLine textLine2 = textLineArray[i + 1];
                    try {
                        if (chapterLineEntry != null && chapterLineEntry.equals(textLine1)) {
                            this.model.setIntegratedBarPhilippinesChapter(textLine2.getText().toUpperCase());
                        }
                    } catch (Exception e) {
                        // Each field has its own try block, so a failure on one field is logged
                        // and the other two are still tried for the same pair.
                        Log.e("Integrated bar ID", "IBP Chapter using lines");
                    }

                    textLine1 = textLineArray[i];
                    textLine2 = textLineArray[i + 1];
                    try {
                        // A line of exactly five digits, such as "12345", is taken as the roll
                        // number. A later five-digit line or label match in the walk overwrites
                        // it.
                        if (textLine1.getText().matches("^([0-9]{5})$")) {
                            this.model.setRollOfAttorneysNumber(textLine1.getText());
                        }
                        if (rollNumberLineEntry != null && rollNumberLineEntry.equals(textLine1)) {
                            this.model.setRollOfAttorneysNumber(textLine2.getText().toUpperCase());
                        }
                    } catch (Exception e) {
                        Log.e("Integrated bar ID", "Roll of attorney number using lines");
                    }

                    textLine1 = textLineArray[i];
                    textLine2 = textLineArray[i + 1];
                    try {
                        // The name is accepted only when the following line is longer than 20
                        // characters; a 21-character line passes, a 20-character one does not.
                        if (fullNameLineEntry != null && fullNameLineEntry.equals(textLine1) && textLine2.getText().length() > 20) {
                            this.model.setFullName(textLine2.getText().toUpperCase());
                        }
                    } catch (Exception e) {
                        Log.e("Integrated bar ID", "Full name using lines");
                    }

                    i++;
                }

            } // if integrated bar

            // Because the flag never resets, this runs for every frame after the first detection.
            if (integratedBarDetected) {
                BitmapCropper.onDocumentDetected();
            }

            boolean scanComplete = false;

            if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
                // Example: detectionCount 1 at construction gives 2, below requiredHits 3, so all
                // three fields are still needed here.
                if ((isScanComplete() || firstChapterIndex >= requiredHits) && integratedBarDetected) {
                    scanComplete = true;
                } else if (firstLineIndex >= maxHits) {
                    scanComplete = true;
                } else {
                    if (forceComplete) {
                        scanComplete = true;
                    }
                }
            } else {
                // Without partial scanning, only a model with all three fields ends the scan.
                scanComplete = isScanComplete();
            }

            if (scanComplete) {
                // A complete scan without a bitmap reports nothing.
                if (bitmap != null) {
                    onScanResult(model, bitmap, frameData);
                }
            }

        } catch (Exception e) {
            ScanningException ex = new ScanningException(e.getLocalizedMessage());
            ex.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw ex;
        }
    }

    /**
     * Entry lines change only when a list is non-empty, so a label matched in an earlier frame is
     * still used if this frame misses it.
     */
    public final void collectCandidates(ImageFrame.TextLine[] textLineArray) {
        rollNumberCandidates = BitmapCropper.findLabelMatches("Roll of Attorneys No", textLineArray, matchThreshold);
        chapterCandidates = BitmapCropper.findLabelMatches("IBP Chapter", textLineArray, matchThreshold);
        fullNameCandidates = BitmapCropper.findLabelMatches("Integrated Bar Of The Philippines", textLineArray, matchThreshold);
        if (chapterCandidates.size() > 0) {
            chapterLineEntry = chapterCandidates.get(0).line;
        }
        if (fullNameCandidates.size() > 0) {
            fullNameLineEntry = fullNameCandidates.get(0).line;
        }
        if (rollNumberCandidates.size() > 0) {
            rollNumberLineEntry = rollNumberCandidates.get(0).line;
        }
    }

    @Override
    public boolean isScanComplete() {
        // full name, chapter and roll number are all required
        if (integratedBarDetected) {
            boolean complete = true;
            if (this.model.getFullName() == null) {
                complete = false;
            }

            if (this.model.getIntegratedBarPhilippinesChapter() == null) {
                complete = false;
            }

            if (this.model.getRollOfAttorneysNumber() == null) {
                complete = false;
            }
            return complete;
        } else {
            return false;
        }
    }
}
