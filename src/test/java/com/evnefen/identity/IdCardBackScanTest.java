/*
 * Drives the back-side phases of two ID card scans with synthetic frames. One is a South African
 * back barcode encoded as PDF417; the other is a generic card whose back bitmap differs from the
 * stored front in most rows. DetectorEngine and the EvnefenIdentity singleton receive test state
 * and are cleared after each test.
 */
package com.evnefen.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import com.evnefen.identity.countries.Generic.IDCard.GenericIDCardModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DetectionPipeline;
import unnamed.DetectorEngine;
import unnamed.IdCardVisionProcessor;
import unnamed.ImageFrame;
import unnamed.OverlayController;
import unnamed.QrEncoder;

/** The back sides of the ID cards, fed by the processors their scan plans give them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdCardBackScanTest {

    @After
    public void clear() {
        // Clearing the handed-in frame keeps one test's text from reaching the next.
        DetectorEngine.handIn(null);
        EvnefenIdentity.instance = null;
    }

    @Test
    public void aSouthAfricanIdsBackBarcodeWithACutIdNumberIsSkippedNotAScanFailure() throws Exception {
        // Sets up the identity singleton with an empty-key configuration before the scanner is
        // made.
        EvnefenIdentity.getInstance(RuntimeEnvironment.getApplication(), new EvnefenIdentityConfiguration.Builder("").build());
        SouthAfricaIDCardScanner scanner = new SouthAfricaIDCardScanner(RuntimeEnvironment.getApplication(), null);
        List<ScanningException> errors = new ArrayList<>();
        scanner.scanErrorListener = errors::add;
        scanner.start();
        // Index 1 is the plan's second phase, the back side.
        DetectionPipeline back = (DetectionPipeline) scanner.processors.get(1);

        back.processor.processBitmap(pdf417("SMITH|JOHN|M|RSA|80010|01 JAN 1980|RSA|citizen|01 JAN 2015|RSA|1234567890|1"));
        // Runs work posted to the main looper so any scan error reaches the errors list before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void theGenericIdsBackIsTakenWhenTwoThirdsOfTheComparedRegionDifferFromTheFront() {
        List<ImageFrame.TextLine> lines = new ArrayList<>();
        lines.add(new ImageFrame.TextLine("DATE OF ISSUE 01/02/2020", new Rect(), new ArrayList<>()));
        // With the bitmap carrying no printed text, the phase's text comes from this handed-in
        // frame.
        DetectorEngine.handIn(new ImageFrame("", Collections.singletonList(lines)));
        OverlayController phase = new OverlayController(new IdCardVisionProcessor(), null);
        GenericIDCardModel front = new GenericIDCardModel();
        front.setDocumentImage(Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888));
        // The front result that the back is compared with: a fresh 640x400 bitmap whose every
        // pixel is zero.
        phase.result = front;
        // The back is white below row 160: a third of the region compared (from 10% in) is as the front.
        Bitmap turned = Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888);
        turned.eraseColor(Color.WHITE);
        // Zeroes rows 0 to 159 to match the front there; rows 160 to 399, 240 of the 400, stay
        // white.
        turned.setPixels(new int[640 * 160], 0, 640, 0, 0, 640, 160);

        phase.processor.processBitmap(turned);

        assertNotNull("the back was not taken", ((GenericIDCardModel) phase.result).getDocumentBackImage());
    }

    /** A frame holding the card's barcode. */
    private static Bitmap pdf417(String content) throws Exception {
        // Encodes the content as a 600x240 PDF417 matrix, then draws it to a bitmap.
        BitMatrix matrix = new PDF417Writer().encode(content, BarcodeFormat.PDF_417, 600, 240);
        return new QrEncoder().createBitmap(matrix);
    }
}
