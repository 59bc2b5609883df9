package unnamed;

import com.evnefen.scanplan.scan.ScanPhaseList;

/**
 * The phase list that a phase belongs to.
 */
public final class PhaseListenerImpl implements DetectionPipeline.PhaseListener {
    public final ScanPhaseList scanPhaseList;

    public PhaseListenerImpl(ScanPhaseList scanPhaseList) {
        this.scanPhaseList = scanPhaseList;
    }
}
