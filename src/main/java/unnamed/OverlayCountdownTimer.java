package unnamed;

import com.evnefen.identity.overlays.OverlayWrapper;

public class OverlayCountdownTimer extends CountDownTimer {

    public final OverlayMessage message;
    public final com.evnefen.identity.p5 host;

    @Override
    public void onTick(long millisUntilFinished) {
        if (host.e != null) {
            int seconds = (int) (millisUntilFinished / 1000L);

            String fullInfoText = message.text + "\n" + host.l + seconds;
            ((OverlayWrapper) host.e).h(fullInfoText);
        }
    }

    @Override
    public void onFinish() {
        host.b.F();
    }

    public OverlayCountdownTimer(com.evnefen.identity.p5 host, long millis, long countDownInterval, long countDownDelay, OverlayMessage message) {
        super(millis, countDownInterval);
        this.host = host;
        this.message = message;
    }
}
