package unnamed;

import com.evnefen.scanplan.scan.ScanPhaseList;

/**
 * After a pop: the last one completes the scan with its result, any other ends the phase and
 * starts the next, on the main thread since the overlay follows (a delayed pop arrives on a
 * timer's thread).
 */
public final class PoppedListenerImpl implements ScanPhaseList.OnPoppedListener {
    public final BaseScanner scanner;

    public PoppedListenerImpl(BaseScanner scanner) {
        this.scanner = scanner;
    }

    public void onPopped(Object result, boolean isLastPop, OverlayMessage message) {
        if (isLastPop) {
            scanner.complete(result, message);
        } else {
            scanner.mainThread.post(() -> {
                scanner.endPhase(message);
                scanner.startHeadPhase();
            });
        }
    }
}
