/*
 * Checks that one frame is enough for the visitors' visa phase to produce a model that holds both
 * the label's barcode and a field read from its text. The text side is prepared in advance: eight
 * label lines go to DetectorEngine as a ready-made ImageFrame. The barcode is a real QR bitmap
 * rendered through ZXing. So the test pushes only that bitmap through the phase's processor and
 * then reads the phase's result.
 */
package com.evnefen.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.SouthAfrica.VisitorsVisa.SouthAfricaVisitorsVisaModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DetectorEngine;
import unnamed.ImageFrame;
import unnamed.QrEncoder;
import unnamed.VisaVisionProcessor;
import unnamed.VisitorsVisaPhase;

/** A visa label's phase, fed by the processor its scan plan gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisaLabelScanTest {

    @After
    public void clear() {
        // Handing in null after each test keeps the prepared frame from carrying into another
        // test.
        DetectorEngine.handIn(null);
    }

    @Test
    public void theVisitorsVisaPhaseReadsTheLabelsTextAndBarcodeFromOneFrame() throws Exception {
        List<ImageFrame.TextLine> lines = new ArrayList<>();
        for (String line : new String[]{"Names JOHN SMITH", "Passport No A1234567", "No. of entries MULTIPLE",
                "Valid from 01/02/2024", "Date of expiry 01/02/2026", "Reference No REF123", "Issued at PRETORIA",
                "Control No C998877"}) {
            // Each line carries an empty box and no elements, so only its text has content.
            lines.add(new ImageFrame.TextLine(line, new Rect(), new ArrayList<>()));
        }
        // All eight lines go in as a single block, a one-element list.
        DetectorEngine.handIn(new ImageFrame("", Collections.singletonList(lines)));
        VisitorsVisaPhase phase = new VisitorsVisaPhase(new VisaVisionProcessor(0));

        // The bitmap supplies only the barcode, while the text was handed in above, so both
        // asserted fields trace back to this one call.
        phase.processor.processBitmap(label("VISA-0042"));

        SouthAfricaVisitorsVisaModel model = (SouthAfricaVisitorsVisaModel) phase.result;
        assertNotNull("the phase did not complete", model);
        assertEquals("VISA-0042", model.getBarcodeData());
        assertEquals("A1234567", model.getPassportNumber());
    }

    /** A frame holding the label's barcode. */
    private static Bitmap label(String content) throws Exception {
        // The 240 x 240 size is that of the encoded bit matrix, and QrEncoder turns the matrix
        // into the Bitmap the processor reads.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        return new QrEncoder().createBitmap(matrix);
    }
}
