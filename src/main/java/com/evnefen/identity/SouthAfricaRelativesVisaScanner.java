package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * Scanner for the South African relatives visa, a visa sticker laid out as the visitors visa.
 */
public class SouthAfricaRelativesVisaScanner extends SouthAfricaVisitorsVisaScanner {
    public SouthAfricaRelativesVisaScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }
}
