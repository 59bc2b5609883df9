/*
 * When a capture step finishes, this starts a back-side scan of the pending image if there is one;
 * otherwise it pauses an active camera view. It then tells the shared flow that the step is
 * complete. It reads all of its state from the OverlayController given at construction and writes
 * its results back there.
 */
package unnamed;

import com.evnefen.identity.DocumentSide;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

public final class BackScanStepListener implements OverlayManager.StepListener {
    public final OverlayController scanState;

    public BackScanStepListener(OverlayController state) {
        scanState = state;
    }

    @Override
    public final void onStepFinished() {
        boolean isEmpty = scanState.pendingImage.equals("");
        if (!isEmpty) {
            try {
                SideAwareScanner resultPrinter = new SideAwareScanner();
                resultPrinter.cameraSide = DocumentSide.Back;
                resultPrinter.documentImage = scanState.document.getDocumentImage();
                resultPrinter.scanOptions = scanState.scanOptions;
                resultPrinter.cameraActive = scanState.cameraActive;
                resultPrinter.callback = new ScanResultHandler(scanState);
                resultPrinter.callback = new BackScanResultHandler(scanState);
                resultPrinter.scanResults(BitmapCropper.decode(scanState.pendingImage));
                // Set only after scanResults returns without a ScanningException; a failed scan
                // leaves the flag unchanged and just prints the trace.
                scanState.backScanStarted = true;
            } catch (ScanningException e) {
                e.printStackTrace();
            }
        } else if (scanState.cameraActive) {
            scanState.flow.cameraView.onPause();
        }
        // Runs after either branch and after a caught ScanningException, so the flow advances
        // whether the scan ran, failed or was skipped.
        scanState.flow.onComplete();
    }
}
