/*
 * Drives the selfie phase of an active liveness scan that has a single Selfie action. After a
 * frame without a face and a reset, one frame with a face must end the scan exactly once. Success
 * and error listeners append to the same list, so two ends of either kind, or one of each, would
 * show as two entries. The @After step empties the faces handed to FaceDetectorEngine and clears
 * the built liveness instance.
 */
package com.evnefen.livenessdetection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;

import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DetectionPipeline;
import unnamed.FaceDetectorEngine;
import unnamed.FrameData;

/** The active scan's selfie phase, fed by the processor its action gives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfieCountdownTest {

    @After
    public void clear() {
        FaceDetectorEngine.handIn(new ArrayList<>());
        EvnefenLivenessDetection.builtInstance = null;
    }

    @Test
    public void aFaceAfterAResumeInTheNoFaceErrorEndsTheScanOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EvnefenLivenessDetection.getInstance(activity, new EvnefenLivenessDetectionConfiguration.Builder("").build());
        ActiveLivenessScan2 scan = new ActiveLivenessScan2(activity, null, new ActiveLivenessDetectionAction[]{ActiveLivenessDetectionAction.Selfie});
        List<Object> ends = new ArrayList<>();
        scan.successListener = ends::add;
        scan.scanErrorListener = ends::add;
        scan.initialize();
        scan.start();
        DetectionPipeline selfie = scan.processors.getFirst();
        Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);

        // This frame is sent before any face is handed in during this test.
        selfie.processor.processBitmap(frame);
        // the scanning screen resumes
        selfie.reset();
        // One face is handed in, with a 32 x 32 box inside the 64 x 64 frame.
        FaceDetectorEngine.handIn(Collections.singletonList(new FrameData(new Rect(8, 8, 40, 40), 0, 0, 0, 0, 1, 1)));
        selfie.processor.processBitmap(frame);
        // Idling the main looper for five seconds lets delayed main-thread callbacks run before
        // the ends are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(1, ends.size());
    }
}
