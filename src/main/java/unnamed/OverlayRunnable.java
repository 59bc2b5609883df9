/*
 * Runnable that moves an overlay forward by one step. It starts the card transition animator when
 * the overlay has one. It also advances the instruction text to its next phase when that text
 * exists and has phase instructions. The two checks are independent, so one run may do either
 * step, both or neither.
 */
package unnamed;

import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

public final class OverlayRunnable implements Runnable {

    public final OverlayWrapper overlay;

    public OverlayRunnable(OverlayWrapper overlayWrapper) {
        overlay = overlayWrapper;
    }


    @Override
    public final void run() {
        if (overlay.cardTransitionAnimation != null) {
            OverlayWrapper overlay = this.overlay;
            overlay.cardTransitionAnimation.transitionAnimator.start();
        }
        if (overlay.instructionText != null) {
            OverlayWrapper overlay2 = this.overlay;
            InstructionTextBase instructionTextBase = overlay2.instructionText;
            // Advance to the next phase instruction, if there are any
            if (instructionTextBase.getPhaseInstructions().length != 0) {
                instructionTextBase.phaseIndex++;
                instructionTextBase.updateInstruction();
            }
        }
    }
}
