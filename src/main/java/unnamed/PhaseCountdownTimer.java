package unnamed;

import com.evnefen.identity.SouthAfricaIDCardScanner;
import com.evnefen.identity.overlays.OverlayWrapper;

/**
 * The countdown after a phase: each tick shows the phase's message with the seconds left; at the
 * end the message is cleared.
 */
public class PhaseCountdownTimer extends CountDownTimerBase {
    public final SouthAfricaIDCardScanner scanner;
    public final OverlayMessage message;

    public PhaseCountdownTimer(SouthAfricaIDCardScanner scanner, long millisInFuture, long countDownInterval, long delay, OverlayMessage message) {
        super(millisInFuture, countDownInterval);
        this.scanner = scanner;
        this.message = message;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (scanner.overlay != null) {
            ((OverlayWrapper) scanner.overlay).showMessage(message.text + "\n" + scanner.countdownMessage + (int) (millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (scanner.overlay != null) {
            ((OverlayWrapper) scanner.overlay).clearMessage();
        }
    }
}
