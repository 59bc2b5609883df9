/*
 * Countdown used by a Uganda ID card scanner host. While the host has an overlay, each tick shows
 * the message text, a newline, then the host's information text followed by the whole seconds
 * remaining; when the countdown finishes the overlay message is cleared.
 */
package unnamed;

import com.evnefen.identity.overlays.OverlayWrapper;

public class OverlayCountdownTimer extends CountDownTimerBase {

    public final OverlayMessage message;
    public final com.evnefen.identity.UgandaIDCardScanner host;

    @Override
    public void onTick(long millisUntilFinished) {
        if (host.overlay != null) {
            // Integer division truncates, so 2500 ms remaining shows as 2.
            int seconds = (int) (millisUntilFinished / 1000L);

            String fullInfoText = message.text + "\n" + host.informationText + seconds;
            ((OverlayWrapper) host.overlay).showMessage(fullInfoText);
        }
    }

    @Override
    public void onFinish() {
        if (host.overlay != null) ((OverlayWrapper) host.overlay).clearMessage();
    }

    public OverlayCountdownTimer(com.evnefen.identity.UgandaIDCardScanner host, long millis, long countDownInterval, long countDownDelay, OverlayMessage message) {
        super(millis, countDownInterval);
        this.host = host;
        this.message = message;
    }
}
