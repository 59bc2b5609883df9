package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * Scanner for the South African driver's licence: a card, captured whole by the card document scanner.
 */
public class SouthAfricaDriversLicenseScanner extends CardOverlayScanner {
    public SouthAfricaDriversLicenseScanner(Context context, CameraSource cameraSource) throws ScanningException {
        super(context, cameraSource);
    }
}
