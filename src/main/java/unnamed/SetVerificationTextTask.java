/*
 * Runnable that sets a verification text on an overlay's verification text layout, so the update
 * can be posted to whichever thread runs it.
 */
package unnamed;

import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.VerificationTextBase;

public final class SetVerificationTextTask implements Runnable {

    public final OverlayWrapper overlay;
    public final String text;

    public SetVerificationTextTask(OverlayWrapper overlay, String str) {

        this.overlay = overlay;
        this.text = str;
    }

    @Override
    public final void run() {

        OverlayWrapper overlayWrapper = this.overlay;
        String verificationText = this.text;

        VerificationTextBase<VerificationTextStyle> verificationTextLayout = overlayWrapper.verificationText;

        // An overlay without a verification text layout is skipped silently rather than failing.
        if (verificationTextLayout != null) {
            verificationTextLayout.setVerificationText(verificationText);
        }
    }
}
