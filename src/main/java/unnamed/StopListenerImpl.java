package unnamed;

import com.evnefen.scanplan.scan.ScanPhaseList;

/**
 * The phase list that a phase belongs to.
 */
public final class StopListenerImpl implements DetectionPipeline.StopListener {
    public final ScanPhaseList phases;

    public StopListenerImpl(ScanPhaseList phases) {
        this.phases = phases;
    }
}
