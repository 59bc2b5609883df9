package unnamed;

import com.evnefen.scanplan.scan.ScanPhaseList;

/**
 * The phase list that a phase belongs to.
 */
public final class CompletionListenerImpl implements DetectionPipeline.CompletionListener {
    public final ScanPhaseList phaseList;

    public CompletionListenerImpl(ScanPhaseList phaseList) {
        this.phaseList = phaseList;
    }
}
