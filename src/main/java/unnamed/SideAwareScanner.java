/*
 * Turns OCR text lines into front or back results on a shared GenericIDCardModel, chosen by
 * cameraSide, and finishes through completeCapture. The front path completes once text has been
 * seen and a bitmap is present. The back path also compares the current bitmap with documentImage
 * inside a margin and completes only when few enough pixels match. Any Exception from either path
 * is rewrapped as a ScanningException given ExceptionSeverity.Negligible and rethrown unchecked.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Generic.IDCard.GenericIDCardModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

public class SideAwareScanner extends BaseDocumentProcessor<GenericIDCardModel> {

    public GenericIDCardModel scanResult = new GenericIDCardModel();
    public boolean frontCaptured, backCaptured;

    /**
     * This is the highest fraction of identical pixels in the compared region that still lets a
     * back capture complete.
     */
    public float threshold = 0.4f;
    public int marginXPercent = 10;
    public int marginYPercent = 10;
    public DocumentSide cameraSide = DocumentSide.Front;

    public void scanResults(ImageFrame.TextLine[] lines) {
        try {
            this.scanResult.setIsManualCapture(this.isManualCapture);
            try {

                // Ordinal 0 runs the front path and 1 the back path; any other ordinal does
                // nothing.
                switch (this.cameraSide.ordinal()) {
                    case 0:
                        this.processFrontResults(lines);
                        break;
                    case 1:
                        this.processBackResults(lines);
                        break;
                }

            } catch (Exception e) {

                // Only the localized message is passed to the new exception.
                ScanningException ex = new ScanningException(e.getLocalizedMessage());
                ex.b(ExceptionSeverity.Negligible);
                throw ex;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void processBackResults(ImageFrame.TextLine[] lines) {
        String text = "";
        for (ImageFrame.OcrWord component : lines) {
            text = StringUtils.appendWithSeparator(text, "\n").append(component.getText()).toString();
        }
        // An empty result leaves earlier results and backCaptured unchanged, so a flag set by an
        // earlier frame still lets this frame reach the comparison.
        if (!text.equals("")) {
            this.scanResult.setBackResults(text);
            backCaptured = true;
        }
        if (backCaptured && currentBitmap != null) {
            float threshold = this.threshold;
            int marginXPercent = this.marginXPercent;
            int marginYPercent = this.marginYPercent;

            Bitmap bitmap1 = currentBitmap;
            Bitmap bitmap2 = this.documentImage;
            int pixelCount = bitmap1.getHeight() * bitmap1.getWidth();
            int[] currentPixels = new int[pixelCount];
            int[] savedPixels = new int[pixelCount];
            // This uses integer division: width 1000 with marginXPercent 10 gives n1 10 and n3
            // 100, and widths under 100 give no margin.
            int n1 = (bitmap1.getWidth() / 100);
            int n2 = (bitmap1.getHeight() / 100);
            int n3 = marginXPercent * n1;
            int n4 = marginYPercent * n2;
            // Both reads start at (n3, n4) with a stride of the full width, so each region row
            // starts an array row and the last n3 columns and n4 rows stay zero.
            bitmap2.getPixels(
                    savedPixels,
                    0,
                    bitmap1.getWidth(),
                    n3,
                    n4,
                    bitmap1.getWidth() - n3,
                    bitmap1.getHeight() - n4);
            bitmap1.getPixels(
                    currentPixels,
                    0,
                    bitmap1.getWidth(),
                    n3,
                    n4,
                    bitmap1.getWidth() - n3,
                    bitmap1.getHeight() - n4);

            // Capture only when the share of identical pixels in the compared region does not
            // exceed the threshold.
            int width = bitmap1.getWidth();
            int regionWidth = width - n3;
            int regionHeight = bitmap1.getHeight() - n4;
            int matchCount = 0;
            // Only the filled corner is counted. A 1000x600 bitmap with 10% margins gives a
            // 900x540 region of 486000 pixels, and with threshold 0.4 capture completes when at
            // most 194400 match.
            for (int i = 0; i < pixelCount; i++)
                if (i % width < regionWidth && i / width < regionHeight && savedPixels[i] == currentPixels[i])
                    matchCount++;
            boolean bool;
            if (((float) matchCount / (regionWidth * regionHeight) > threshold ? 0 : 1) != 0) {
                bool = true;
            } else {
                bool = false;
            }
            if (bool) {
                completeCapture(this.scanResult, currentBitmap, this.captureListener);
            }
        }
    }

    public final void processFrontResults(ImageFrame.TextLine[] lines) {
        String text = "";
        for (ImageFrame.OcrWord component : lines) {
            text = StringUtils.appendWithSeparator(text, "\n").append(component.getText()).toString();
        }
        if (!text.equals("")) {
            this.scanResult.setFrontResults(text);
            frontCaptured = true;
        }
        // frontCaptured stays true once set, so later frames without text still complete when a
        // bitmap is present.
        if ((this.frontCaptured) && (currentBitmap != null)) {
            completeCapture(this.scanResult, currentBitmap, this.captureListener);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
