package unnamed;

import com.evnefen.scanplan.scan.ScanPhaseList;

/**
 * Ties a phase list to the scanner that runs it.
 */
public final class DisconnectListenerImpl implements ScanPhaseList.OnScanPhaseDisconnectListener {
    public final BaseScanner scanner;

    public DisconnectListenerImpl(BaseScanner scanner) {
        this.scanner = scanner;
    }
}
