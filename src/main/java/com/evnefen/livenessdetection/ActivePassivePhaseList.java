/*
 * Holds the phases of an active-passive scan: the completion flag and overlay go to ScanPhaseList,
 * then each given phase is appended in order and the list reference is also kept.
 */
package com.evnefen.livenessdetection;

import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.scanplan.scan.ScanPhaseList;

import java.util.List;

public class ActivePassivePhaseList extends ScanPhaseList<ActivePassiveLivenessDetectionModel, OverlayWrapper>
{

    private final List actions;

    public ActivePassivePhaseList(boolean scanComplete, OverlayWrapper overlay, List actions)
    {
        super(scanComplete, overlay);

        this.actions = actions;
        this.addAll(actions);
    }
}
