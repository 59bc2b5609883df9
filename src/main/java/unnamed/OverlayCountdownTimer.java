package unnamed;

import com.evnefen.identity.UgandaIDCardScanner;
import com.evnefen.identity.overlays.OverlayWrapper;

public class OverlayCountdownTimer extends CountDownTimerBase {

    public final OverlayMessage message;
    public final UgandaIDCardScanner host;

    @Override
    public void onTick(long millisUntilFinished) {
        if (host.overlay != null) {
            int seconds = (int) (millisUntilFinished / 1000L);

            String fullInfoText = message.text + "\n" + host.informationText + seconds;
            ((OverlayWrapper) host.overlay).setMessage(fullInfoText);
        }
    }

    @Override
    public void onFinish() {
        host.callback.onTimerFinished();
    }

    public OverlayCountdownTimer(UgandaIDCardScanner host, long millis, long countDownInterval, long countDownDelay, OverlayMessage message) {
        super(millis, countDownInterval);
        this.host = host;
        this.message = message;
    }
}
