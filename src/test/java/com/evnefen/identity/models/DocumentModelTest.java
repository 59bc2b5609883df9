/*
 * Checks the crop geometry of a passport model on a blank 1000 x 800 frame whose portrait box is
 * 100 x 150 at (100, 100).
 */
package com.evnefen.identity.models;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Angola.Passport.AngolaPassportModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentModelTest {

    @Test
    public void thePassportIsCroppedAroundItsPortraitAndThePortraitIsPadded() {
        AngolaPassportModel model = new AngolaPassportModel();
        Bitmap frame = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);

        model.setDocumentImages(frame, new Rect(100, 100, 200, 250));

        // Offsets (0.4, 1.1, 5.3, 4.0) of a 100 x 150 portrait give (60, -65, 590, 535), kept
        // inside the frame.
        assertEquals(530, model.getCroppedDocumentImage().getWidth());
        // The top, -65, is clamped to 0, so the height is 535 - 0 = 535, while the width is 590 -
        // 60 = 530.
        assertEquals(535, model.getCroppedDocumentImage().getHeight());
        // The padded portrait comes out 24 pixels wider and taller than the 100 x 150 box.
        assertEquals(124, model.getPortraitImage().getWidth());
        assertEquals(174, model.getPortraitImage().getHeight());
    }
}
