/*
 * Countdown timer that writes a countdown message into the Kenya ID scanner's overlay on each tick
 * and reports completion to the scanner's callback when it finishes.
 */
package unnamed;

import com.evnefen.identity.KenyaIDCardScanner;
import com.evnefen.identity.overlays.OverlayWrapper;

public class OverlayCountdownTimer2 extends CountDownTimerBase {
    public final KenyaIDCardScanner overlayHost;
    public final OverlayMessage prefix;

    public OverlayCountdownTimer2(KenyaIDCardScanner scanner, long millisInFuture, long countDownInterval, long totalMillis, OverlayMessage prefix) {
        super(millisInFuture, countDownInterval);
        this.overlayHost = scanner;
        this.prefix = prefix;
    }

    @Override
    public void onFinish() {
        this.overlayHost.callback.onTimerFinished();
    }

    @Override
    public void onTick(long ms) {
        KenyaIDCardScanner scanner = this.overlayHost;
        // Ticks that arrive while no overlay is attached change nothing.
        if(scanner.overlay != null) {
            // Integer division truncates, so 4999 ms shows as 4.
            int seconds = ((int)(ms / 1000));
            StringBuilder sb = new StringBuilder();
            // The message is the prefix text, a newline, then the scanner's information text
            // followed directly by the seconds.
            sb.append(this.prefix.text);
            sb.append("\n");
            sb.append(scanner.informationText);
            sb.append(seconds);
            String s = sb.toString();
            ((OverlayWrapper)this.overlayHost.overlay).setMessage(s);
        }
    }
}
