/*
 * Counts down a capture window on the ID card scanner. Each tick shows the remaining whole seconds
 * under the provider's message on the overlay, and the finish tells the capture controller that
 * time ran out.
 */
package unnamed;

import com.evnefen.identity.MozambiqueIDCardScanner;
import com.evnefen.identity.overlays.OverlayWrapper;

public class CountdownOverlayTimer2 extends CountDownTimerBase {
    public final OverlayMessage messageProvider;
    public final MozambiqueIDCardScanner owner;

    public CountdownOverlayTimer2(MozambiqueIDCardScanner mozambiqueIDCardScanner, long autofocusInterval, long autofocusIntervalM, long timeoutAfterWhichFocusingWindowIsSwitched, OverlayMessage messageProvider) {
        super(autofocusInterval, autofocusIntervalM);
        this.owner = mozambiqueIDCardScanner;
        this.messageProvider = messageProvider;
    }

    @Override
    public void onFinish() {
        this.owner.captureController.onTimeout();
    }

    @Override
    public void onTick(long j) {
        // Ticks are skipped while the scanner has no overlay attached.
        if (this.owner.overlay != null) {
            // Integer division truncates, so 2999 ms left shows as 2.
            int seconds = (int) (j / 1000L);
            String text = this.messageProvider.text + "\n" + this.owner.countDownText + seconds;
            ((OverlayWrapper) this.owner.overlay).updateText(text);
        }
    }
}
