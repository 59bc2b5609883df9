/*
 * Feeds camera OCR output for South African driving licences into a shared model and passes
 * matches on for processing. parseImages parses the model once from the first block's frame bytes,
 * then calls processFrame when a bitmap exists. parseTextBlocks looks for licence wording and a
 * valid 13-character ID, sets model.name, then calls processImage. Both turn any Exception into a
 * Negligible ScanningException thrown without a throws clause.
 */
package unnamed;

import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.enums.Country;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.io.IOException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public class SouthAfricaDLParser extends BaseIdProcessor {

    public void parseImages(List<OcrBlock> images) {
        try {
            if (model != null) {
                // modelLoaded limits parsing to one success; later frames reuse the parsed model.
                if (!modelLoaded) {
                    byte[] byteArray = null;
                    // An empty list makes get(0) throw, and the outer catch turns that into a
                    // ScanningException.
                    byte[] temp = images.get(0).frame.getBytes();
                    if (temp != null) {
                        // A null frame byte array leaves byteArray null for parseModel.
                        byteArray = Arrays.copyOf(temp, temp.length);
                    }
                    try {
                        model = BitmapCropper.parseModel(byteArray);
                        modelLoaded = true;
                    } catch (Exception e) {
                        // parseModel may throw these without declaring them
                        if (!(e instanceof IOException) && !(e instanceof ParseException)) {
                            // Other exceptions reach the outer catch. IO and parse failures only
                            // print and leave modelLoaded false, so the next call tries again.
                            throw e;
                        }
                        e.printStackTrace();
                    }
                }
            } else {
                Log.e("SouthAfricaDLParser", "SouthAfricaIDModel == null. Set SouthAfricaIDCardModel using setModel().");
            }
            if (modelLoaded && bitmap != null) {
                processFrame(model, bitmap, frameInfo, callback);
            }
        } catch (Exception ex) {
            ScanningException scanningException = new ScanningException(ex.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw sneakyThrow(scanningException);
        }
    }

    public void parseTextBlocks(ImageFrame.TextLine[] textBlocks) {
        try {
            String fullText = "";
            for (ImageFrame.TextLine row : textBlocks) {
                fullText += row.getText();
            }
            // Lines are joined without separators, lowercased and stripped of spaces, so "DRIVING"
            // and "LICENSE" on separate lines still match as "drivinglicense".
            fullText = fullText.toLowerCase().replace(" ", "");
            // Either the English or the Afrikaans keyword pair must appear in full.
            if ((fullText.contains("driving") && fullText.contains("license"))
                    || (fullText.contains("bestuurs") && fullText.contains("lisensie"))) {	/* id front found */
                rows:
                for (ImageFrame.TextLine row : textBlocks) {
                    for (ImageFrame.TextElement element : row.getElements()) {
                        // idFound is a field. Once an earlier call has set it, this check is
                        // skipped and the labelled break exits at the first element.
                        if (!idFound && element.getText().length() == 13) {
                            CountryValidator validator = new CountryValidator();
                            validator.country = Country.SouthAfrica;
                            if (validator.isValid(element.getText())) {
                                String id = element.getText();
                                IdNumberParser idParser = new IdNumberParser();
                                // A null parse leaves idFound false, and the scan moves on to the
                                // next element.
                                PassportData parsedData = idParser.parse2(id);
                                if (parsedData != null) {
                                    model.name = parsedData.name;
                                    idFound = true;
                                }
                            }
                        }
                        if (idFound) {
                            break rows;
                        }
                    }
                }
            }
            // This runs on every call after an ID has been found, in this call or an earlier one.
            if (idFound && bitmap != null) {
                processImage(model, bitmap, frameInfo);
            }
        } catch (Exception ex) {
            ScanningException scanningException = new ScanningException(ex.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw sneakyThrow(scanningException);
        }
    }

    // Rethrows the given throwable without requiring a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked exception pass. The RuntimeException return type lets
        // callers write throw sneakyThrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
