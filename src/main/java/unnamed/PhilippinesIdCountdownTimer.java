package unnamed;

import com.evnefen.identity.PhilippinesIdentificationCardScanner;
import com.evnefen.identity.overlays.OverlayWrapper;

/**
 * The countdown after a phase: each tick shows the phase's message with the seconds left; at the
 * end the message is cleared.
 */
public class PhilippinesIdCountdownTimer extends CountDownTimerBase {
    public final PhilippinesIdentificationCardScanner scanner;
    public final OverlayMessage message;

    public PhilippinesIdCountdownTimer(PhilippinesIdentificationCardScanner scanner, long millisInFuture, long countDownInterval, long delay, OverlayMessage message) {
        super(millisInFuture, countDownInterval);
        this.scanner = scanner;
        this.message = message;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (scanner.overlay != null) {
            ((OverlayWrapper) scanner.overlay).showMessage(message.text + "\n" + scanner.countDownText + (int) (millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (scanner.overlay != null) {
            ((OverlayWrapper) scanner.overlay).clearMessage();
        }
    }
}
