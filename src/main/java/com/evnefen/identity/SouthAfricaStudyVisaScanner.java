package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * Scanner for the South African study visa, the study permit's sticker under its other name.
 */
public class SouthAfricaStudyVisaScanner extends SouthAfricaStudyPermitScanner {
    public SouthAfricaStudyVisaScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }
}
