package unnamed;

import com.evnefen.scanplan.scan.ScanPhaseList;

/**
 * A phase pushed back onto the list starts again with the camera's frames.
 */
public final class PushedListenerImpl implements ScanPhaseList.OnPushedListener {
    public final BaseScanner scanner;

    public PushedListenerImpl(BaseScanner scanner) {
        this.scanner = scanner;
    }

    public void onPushed() {
        scanner.resumePhase();
        scanner.startHeadPhase();
    }
}
