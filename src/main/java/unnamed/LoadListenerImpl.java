package unnamed;

import com.evnefen.scanplan.scan.ScanPhaseList;

/**
 * Ties a phase list to the scanner that runs it.
 */
public final class LoadListenerImpl implements ScanPhaseList.OnLoadListener {
    public final BaseScanner scanner;

    public LoadListenerImpl(BaseScanner scanner) {
        this.scanner = scanner;
    }
}
