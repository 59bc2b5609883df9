/*
 * Feeds the Philippines unified ID phase one blank camera frame with handed-in text lines and one
 * face, then reads the model it filled. One test checks that the date of birth is parsed in
 * year/month/day order. The other checks that the given name is taken from the line under its
 * label.
 */
package com.evnefen.identity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Philippines.UnifiedMultipurposeID.PhilippinesUnifiedMultipurposeIDModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import unnamed.CameraVisionProcessor;
import unnamed.DetectorEngine;
import unnamed.FaceDetectorEngine;
import unnamed.FrameData;
import unnamed.ImageFrame;
import unnamed.PhilippinesUnifiedIdProcessor;

/** The unified multi-purpose ID's phase, fed by the processor its scan plan gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UmidScanTest {

    @After
    public void clear() {
        DetectorEngine.handIn(null);
        // An empty face list resets the face engine, as null does for the text engine.
        FaceDetectorEngine.handIn(new ArrayList<>());
        EvnefenIdentity.instance = null;
    }

    @Test
    public void theUmidPhaseReadsTheBirthDatesMonth() {
        List<ImageFrame.TextLine> lines = new ArrayList<>();
        for (String line : new String[]{"REPUBLIC OF THE PHILIPPINES", "UNIFIED MULTI-PURPOSE ID", "CRN-0111-2345678-9",
                "DATE OF BIRTH 1985/03/14"}) {
            lines.add(new ImageFrame.TextLine(line, new Rect(), new ArrayList<>()));
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(scanned(lines).getDateOfBirth());
        // 1985/03/14 gives month 03, which Calendar counts from zero as MARCH (2).
        assertEquals(Calendar.MARCH, birth.get(Calendar.MONTH));
        assertEquals(14, birth.get(Calendar.DAY_OF_MONTH));
        assertEquals(1985, birth.get(Calendar.YEAR));
    }

    @Test
    public void theUmidPhaseReadsTheGivenNameBelowAShortLabel() {
        List<ImageFrame.TextLine> lines = new ArrayList<>();
        // The lines stack top to bottom: title at 10-30, CRN at 40-60, surname at 70-90, label at
        // 100-120 and name at 130-150.
        lines.add(new ImageFrame.TextLine("UNIFIED MULTI-PURPOSE ID", new Rect(100, 10, 500, 30), new ArrayList<>()));
        lines.add(new ImageFrame.TextLine("CRN-0111-2345678-9", new Rect(200, 40, 400, 60), new ArrayList<>()));
        lines.add(new ImageFrame.TextLine("DELA CRUZ", new Rect(250, 70, 350, 90), new ArrayList<>()));
        // GIVEN spans 60 px, from 270 to 330, and JUAN sits right under it with the same left and
        // right edges.
        lines.add(new ImageFrame.TextLine("GIVEN", new Rect(270, 100, 330, 120), new ArrayList<>()));
        lines.add(new ImageFrame.TextLine("JUAN", new Rect(270, 130, 330, 150), new ArrayList<>()));
        PhilippinesUnifiedMultipurposeIDModel model = scanned(lines);

        assertEquals("DELA CRUZ", model.getSurname());
        assertEquals("JUAN", model.getGivenName());
    }

    /** One camera frame of these text lines and a face, through the phase; the model it filled. */
    private static PhilippinesUnifiedMultipurposeIDModel scanned(List<ImageFrame.TextLine> lines) {
        DetectorEngine.handIn(new ImageFrame("", Collections.singletonList(lines)));
        // One face box from 40,120 to 140,240 on the 640x400 frame.
        FaceDetectorEngine.handIn(Collections.singletonList(new FrameData(new Rect(40, 120, 140, 240), 0, 0, 0, 0, 1, 1)));
        // Builds the identity singleton with an empty-key configuration before the phase is made.
        EvnefenIdentity.getInstance(RuntimeEnvironment.getApplication(), new EvnefenIdentityConfiguration.Builder("").build());
        PhilippinesUnifiedIdProcessor phase = new PhilippinesUnifiedIdProcessor(new CameraVisionProcessor());
        // The model the phase fills, as the scan plan hands its head phase the result so far.
        phase.result = new PhilippinesUnifiedMultipurposeIDModel();

        // The bitmap is blank, so the text that reaches the phase is the handed-in lines.
        phase.processor.processBitmap(Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888));
        // The cast assumes the phase kept the model type it was given.
        return (PhilippinesUnifiedMultipurposeIDModel) phase.result;
    }
}
