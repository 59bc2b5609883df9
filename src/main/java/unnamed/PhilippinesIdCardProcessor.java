/*
 * Reads a Philippine identification card from OCR text lines, one frame per call. It matches the
 * printed labels (title, names, birth date, address), then scores each line for the CRN. Once the
 * title has matched, it fills the model from the line next to each label, each field inside its
 * own try/catch. Whether the scan is complete depends on the partial-scanning setting. On
 * completion it resets BitmapCropper's shared counters and reports the model with the frame bitmap
 * and rectangle. scanFields is the wrapper that turns any failure into a ScanningException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.HorizontalAlignment;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.countries.Philippines.IdentificationCard.PhilippinesIdentificationCardModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import lombok.SneakyThrows;

import unnamed.ImageFrame.TextLine;

public class PhilippinesIdCardProcessor extends IdCardProcessor {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("");

    public PhilippinesIdCardProcessor(PhilippinesIdentificationCardModel philippinesIDCardModel) {
        this.documentModel = philippinesIDCardModel;
        // Both attempt numbers are the shared static counters plus one. For example, elementCount
        // 3 gives scanAttempt 4, which completes the scan in partial mode.
        this.scanAttempt = BitmapCropper.elementCount + 1;
        this.detectionAttempt = BitmapCropper.detectionCount + 1;
    }

    public final void processLines(TextLine[] textLineArr) {
        // An empty frame returns before beginScan, so it changes nothing.
        if (textLineArr.length == 0) {
            return;
        }
        BitmapCropper.beginScan();
        // documentDetected is only ever set to true here, never cleared. Once a frame on this
        // instance has matched the title, later frames are treated as detected too.
        this.titleMatches = BitmapCropper.findMatches("Philippine Identification Card", textLineArr, this.matchThreshold);
        if (this.titleMatches.size() > 0) {
            this.documentDetected = true;
        }
        // The map holds field names and the first entry of each label's match list, which is the
        // label line and not yet the value.
        HashMap hashMap = new HashMap();
        this.lastNameMatches = BitmapCropper.findMatches("Apelyido/Last Name", textLineArr, this.matchThreshold);
        this.givenNamesMatches = BitmapCropper.findMatches("Mga Pangalan/Given Names", textLineArr, this.matchThreshold);
        this.middleNameMatches = BitmapCropper.findMatches("Gitnang Apelyido/Middle name", textLineArr, this.matchThreshold);
        this.dateOfBirthMatches = BitmapCropper.findMatches("Petsa ng Kapanganakan/Date of Birth", textLineArr, this.matchThreshold);
        this.addressMatches = BitmapCropper.findMatches("Tirahan/Address", textLineArr, this.matchThreshold);
        float threshold = this.matchThreshold;
        ArrayList arrayList = new ArrayList();
        for (TextLine line : textLineArr) {
            String replaceAll = line.getText().replaceAll("[0-9]", "");
            // The score uses the full text length, digits included: score = 1 - distance/length.
            // For example, distance 2 and length 10 give 0.8, which is kept if matchThreshold is
            // at most 0.8.
            int distance = BitmapCropper.editDistance("".toLowerCase(), replaceAll.toLowerCase());
            int length = line.getText().length();
            // Requiring distance < length keeps the score above zero, and it skips lines of length
            // 0 whenever the distance is non-negative.
            if (distance < length) {
                float score = 1.0f - ((float) distance / length);
                if (threshold <= score) {
                    arrayList.add(new FieldMatch(Float.valueOf(score), line));
                }
            }
        }
        // After this sort by FieldMatchComparator, index 0 is the one taken as the CRN line.
        Collections.sort(arrayList, new FieldMatchComparator());
        this.crnMatches = arrayList;
        if (this.lastNameMatches.size() > 0) {
            hashMap.put("Last Name", this.lastNameMatches.get(0).line);
        }
        if (this.givenNamesMatches.size() > 0) {
            hashMap.put("Given Names", this.givenNamesMatches.get(0).line);
        }
        if (this.middleNameMatches.size() > 0) {
            hashMap.put("Middle Name", this.middleNameMatches.get(0).line);
        }
        if (this.dateOfBirthMatches.size() > 0) {
            hashMap.put("Date of Birth", this.dateOfBirthMatches.get(0).line);
        }
        if (this.addressMatches.size() > 0) {
            hashMap.put("Address", this.addressMatches.get(0).line);
        }
        if (this.crnMatches.size() > 0) {
            hashMap.put("CRN Number", this.crnMatches.get(0).line);
        }
        // Fields are parsed only when the title has been seen. Each field has its own try/catch,
        // so a failure in one field is logged and the remaining fields are still tried.
        if (this.documentDetected) {
            // The CRN is the only field that uses the matched line's own text. Every other field
            // looks up an adjacent line.
            if (hashMap.containsKey("CRN Number")) {
                TextLine crnLine = (TextLine) hashMap.get("CRN Number");
                try {
                    if (crnLine != null) {
                        String crn = crnLine.getText();
                        ((PhilippinesIdentificationCardModel) this.documentModel).setCommonReferenceNumber(crn);
                    }
                } catch (Exception e) {
                    Log.e("Identification card", "Error occurred parsing CRN Number");
                }
            }
            if (hashMap.containsKey("Last Name")) {
                TextLine lastNameLine = (TextLine) hashMap.get("Last Name");
                try {
                    // The value line is found next to the label with the factors 1.0 and 2.0. The
                    // middle name uses 1.0 and 1.0, and the address uses 1.0 and 0.5. Name values
                    // are stored upper-cased.
                    lastNameLine = BitmapCropper.findAdjacentLine(lastNameLine, textLineArr, HorizontalAlignment.InlineThreshold, Float.valueOf(1.0f), Float.valueOf(2.0f), null);
                    if (lastNameLine != null) {
                        String lastName = lastNameLine.getText();
                        ((PhilippinesIdentificationCardModel) this.documentModel).setLastName(lastName.toUpperCase());
                    }
                } catch (Exception e) {
                    Log.e("Identification card", "Error occurred parsing Last Name");
                }
            }
            if (hashMap.containsKey("Given Names")) {
                TextLine givenNamesLine = (TextLine) hashMap.get("Given Names");
                try {
                    givenNamesLine = BitmapCropper.findAdjacentLine(givenNamesLine, textLineArr, HorizontalAlignment.InlineThreshold, Float.valueOf(1.0f), Float.valueOf(2.0f), null);
                    if (givenNamesLine != null) {
                        String givenNames = givenNamesLine.getText();
                        ((PhilippinesIdentificationCardModel) this.documentModel).setGivenNames(givenNames.toUpperCase());
                    }
                } catch (Exception e) {
                    Log.e("Identification card", "Error occurred parsing Given Names");
                }
            }
            if (hashMap.containsKey("Middle Name")) {
                TextLine middleNameLine = (TextLine) hashMap.get("Middle Name");
                try {
                    middleNameLine = BitmapCropper.findAdjacentLine(middleNameLine, textLineArr, HorizontalAlignment.InlineThreshold, Float.valueOf(1.0f), Float.valueOf(1.0f), null);
                    if (middleNameLine != null) {
                        String middleName = middleNameLine.getText();
                        ((PhilippinesIdentificationCardModel) this.documentModel).setMiddleName(middleName.toUpperCase());
                    }
                } catch (Exception e) {
                    Log.e("Identification card", "Error occurred parsing Middle Name");
                }
            }
            if (hashMap.containsKey("Date of Birth")) {
                TextLine dateLine = (TextLine) hashMap.get("Date of Birth");
                try {
                    dateLine = BitmapCropper.findAdjacentLine(dateLine, textLineArr, HorizontalAlignment.InlineThreshold, Float.valueOf(1.0f), Float.valueOf(2.0f), null);
                    if (dateLine != null) {
                        // The raw date text goes through cleanText first. A null result or a null
                        // adjacent line leaves the date unset.
                        String dateText = BitmapCropper.cleanText(dateLine.getText(), " ", "", new String[]{","});
                        if (dateText != null) {
                            boolean parsable;
                            // A trial parse with a US-locale format decides whether to parse at
                            // all. The stored Date comes from the instance dateFormat, and if that
                            // parse fails, the outer catch logs it.
                            try {
                                new SimpleDateFormat("", Locale.US).parse(dateText);
                                parsable = true;
                            } catch (ParseException ignored) {
                                parsable = false;
                            }
                            if (parsable) {
                                Date dateOfBirth = this.dateFormat.parse(dateText);
                                ((PhilippinesIdentificationCardModel) this.documentModel).setDateOfBirth(dateOfBirth);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("Identification card", "Error occurred parsing Date of Birth");
                }
            }
            if (hashMap.containsKey("Address")) {
                TextLine addressLine = (TextLine) hashMap.get("Address");
                try {
                    String address = "";
                    if (addressLine != null) {
                        addressLine = BitmapCropper.findAdjacentLine(addressLine, textLineArr, HorizontalAlignment.InlineThreshold, Float.valueOf(1.0f), Float.valueOf(0.5f), null);
                    }
                    if (addressLine != null) {
                        String addressText = addressLine.getText() + "";
                        // Unless the line's text matches the pattern, the text from readLinesBelow
                        // (arguments 2 and 4) is appended after a space.
                        if (!addressLine.getText().matches("")) {
                            addressText = addressText + " " + BitmapCropper.readLinesBelow(addressLine, textLineArr, 2, 4, "");
                        }
                        address = addressText;
                    }
                    // Only addresses longer than 15 characters are stored. For example, a
                    // 15-character address is dropped and a 16-character one is kept.
                    if (!address.equals("") && address.length() > 15) {
                        ((PhilippinesIdentificationCardModel) this.documentModel).setAddress(address.toUpperCase());
                    }
                } catch (Exception e) {
                    Log.e("Identification card", "Error occurred parsing Address");
                }
            }
        }
        // onDocumentDetected runs once per frame that counts as detected, after field parsing.
        if (this.documentDetected) {
            BitmapCropper.onDocumentDetected();
        }
        boolean scanComplete;
        if (EvnefenIdentity.getBuiltInstance().getConfiguration().isEnablePartialScanning()) {
            // In partial mode, the scan completes when the document is detected and either every
            // field is present or detectionAttempt is at least 3. It also completes when
            // scanAttempt is at least 4, even without detection, or when manualCapture is set.
            scanComplete = ((hasAllFields() || this.detectionAttempt >= 3) && this.documentDetected) || this.scanAttempt >= 4 || this.manualCapture;
        } else if (this.documentDetected) {
            PhilippinesIdentificationCardModel model = (PhilippinesIdentificationCardModel) this.documentModel;
            // Without partial scanning, all six model fields must be non-null, and the title must
            // have been detected.
            scanComplete = model.getCommonReferenceNumber() != null
                    && model.getLastName() != null
                    && model.getGivenNames() != null
                    && model.getMiddleName() != null
                    && model.getDateOfBirth() != null
                    && model.getAddress() != null;
        } else {
            scanComplete = false;
        }
        if (scanComplete) {
            Bitmap bitmap = this.frameBitmap;
            // Completion also needs a frame bitmap. Without one, nothing is reported and the
            // counters keep their values.
            if (bitmap != null) {
                // The shared counters are reset to zero, so the next processor starts its attempts
                // at 1.
                BitmapCropper.detectionCount = 0;
                BitmapCropper.elementCount = 0;
                onDocumentScanned(this.documentModel, bitmap, this.frameRect);
            }
        }
    }

    @SneakyThrows
    public void scanFields(TextLine[] textLineArr) {
        try {
            processLines(textLineArr);
            ((PhilippinesIdentificationCardModel) this.documentModel).setManualCapture(this.manualCapture);
        } catch (Exception e) {
            ScanningException scanningException = new ScanningException(e.getLocalizedMessage());
            scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
            throw scanningException;
        }
    }
}
