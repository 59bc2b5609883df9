package unnamed;

import com.evnefen.scanplan.scan.ScanPhaseList;

/**
 * Ties a phase list to the scanner that runs it.
 */
public final class FailureListenerImpl implements ScanPhaseList.OnFailureListener {
    public final BaseScanner owner;

    public FailureListenerImpl(BaseScanner scanner) {
        this.owner = scanner;
    }
}
