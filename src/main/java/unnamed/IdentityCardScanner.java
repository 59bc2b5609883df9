/*
 * Scans identity card text from OCR lines, choosing the path by documentSide's ordinal. Ordinal 0
 * looks for a word that a Uganda CountryValidator accepts and stores it as the identity number.
 * Ordinal 1 assembles the three TD1 MRZ lines, and any other ordinal does nothing. The parsed-line
 * flags, frontScanned, backScanned and cardData are inherited fields, so progress persists across
 * calls. A finished side is reported through onModelScanned only when a frame bitmap is present.
 * Any exception is rethrown as a negligible ScanningException.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.enums.Country;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.Iterator;

import lombok.SneakyThrows;

public class IdentityCardScanner extends Td1MrzCardScanner {
    /**
     * Starts as Front; scanBarcodes picks the parsing path from this side's ordinal.
     */
    public DocumentSide documentSide = DocumentSide.Front;

    public final void processTd1Barcodes(ImageFrame.TextLine[] textBlocks) {
        for (ImageFrame.TextLine textBlock : textBlocks) {
            // Only lines whose length without spaces equals lineLength are considered, and nothing
            // more is parsed once backScanned is set.
            if (!this.backScanned && textBlock.getText().replace(" ", "").length() == this.lineLength) {
                String textBlockString = textBlock.getText().replace(" ", "").replace(" ", "");
                // Slots fill in order. The first line needs nothing parsed yet. The second needs
                // the first and must differ from it. The third needs both and must differ from
                // each, so one OCR line never fills two slots.
                if (!this.firstLineParsed && textBlockString.length() == this.lineLength && StringUtils.matchesRegex("", textBlockString)) {
                    parseFirstLine(BitmapCropper.correctFirstTd1Line(textBlockString));
                } else if (!this.secondLineParsed && this.firstLineParsed && textBlockString.length() == this.lineLength && !this.cardData.firstLine.equals(textBlockString) && StringUtils.matchesRegex("", textBlockString)) {
                    parseSecondLine(BitmapCropper.correctSecondTd1Line(textBlockString));
                } else if (!this.thirdLineParsed && this.firstLineParsed && this.secondLineParsed && textBlockString.length() == this.lineLength && !this.cardData.firstLine.equals(textBlockString) && !this.cardData.secondLine.equals(textBlockString) && isValidNameLine(textBlockString)) {
                    parseThirdLine(BitmapCropper.normalizeFillers(BitmapCropper.correctThirdTd1Line(textBlockString)).replace("", ""));
                }
                // With all three lines parsed, the model is filled when no expected ID number is
                // set or when it equals the scanned personal number. On a mismatch backScanned
                // stays false and nothing is reported.
                if (isScanComplete()) {
                    String scannedNumber = this.cardData.personalNumber.replace("", "");
                    if (this.expectedIdNumber.isEmpty()) {
                        this.identityModel.fromTD1Model(this.cardData);
                        this.backScanned = true;
                    } else if (this.expectedIdNumber.equals(scannedNumber)) {
                        this.identityModel.fromTD1Model(this.cardData);
                        this.backScanned = true;
                    }
                }
            }
            // Stops at the first text line that completes the back side.
            if (this.backScanned) {
                break;
            }
        }
        // The callback needs a frame bitmap; without one, a completed side is not reported in this
        // call.
        if (this.backScanned && this.frameBitmap != null) {
            onModelScanned(this.identityModel, this.frameBitmap, this.frameMetadata);
        }
    }

    public final void processUgandaIdBarcodes(ImageFrame.TextLine[] textBlocks) {
        for (ImageFrame.TextLine textBlock : textBlocks) {
            Iterator<ImageFrame.TextElement> it = textBlock.getElements().iterator();
            while (true) {
                if (it.hasNext()) {
                    ImageFrame.TextElement element = it.next();
                    if (!this.frontScanned) {
                        CountryValidator countryValidator = new CountryValidator();
                        countryValidator.country = Country.Uganda;
                        // The first element accepted by a Uganda validator becomes the identity
                        // number. It also sets frontScanned, which ends both the element loop and
                        // the line loop.
                        if (countryValidator.isValid(element.getText())) {
                            String textElementText = element.getText();
                            boolean isValidIdNumber = false;
                            CountryValidator countryValidator2 = new CountryValidator();
                            countryValidator2.country = Country.Uganda;
                            if (countryValidator2.isValid(textElementText)) {
                                isValidIdNumber = true;
                            }
                            if (isValidIdNumber) {
                                this.identityModel.setIdentityNumber(textElementText);
                                this.frontScanned = true;
                            }
                        }
                    }
                    if (this.frontScanned) {
                        break;
                    }
                } else {
                    break;
                }
            }
            if (this.frontScanned) {
                break;
            }
        }
        if (this.frontScanned && this.frameBitmap != null) {
            onModelScanned(this.identityModel, this.frameBitmap, this.frameMetadata);
        }
    }

    @SneakyThrows
    public void scanBarcodes(ImageFrame.TextLine[] detectedBarcodes) {
        try {
            // Ordinal 0 reads the identity number, ordinal 1 reads the MRZ lines, and any other
            // ordinal leaves the scan untouched.
            int ordinal = this.documentSide.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    processTd1Barcodes(detectedBarcodes);
                }
            } else {
                processUgandaIdBarcodes(detectedBarcodes);
            }
        } catch (Exception e) {
            ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw scanningException;
        }
    }
}
