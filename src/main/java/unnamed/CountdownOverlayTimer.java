/*
 * Shows a live countdown on the scanning session's overlay and disposes the session's
 * subscriptions when the timer ends. Ticks only change the overlay text when an overlay exists.
 */
package unnamed;

import com.evnefen.identity.CountDownScanner;
import com.evnefen.identity.overlays.OverlayWrapper;

public class CountdownOverlayTimer extends CountDownTimerBase {

    public final CountDownScanner session;
    public final OverlayMessage messageTemplate;

    @Override
    public void onFinish() {
        session.disposables.dispose();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (session.overlay != null) {
            // Integer division truncates, so 4999 ms remaining shows as 4.
            int secondsRemaining = (int) (millisUntilFinished / 1000);

            // The template text comes first, then a newline, then the session's information text
            // with the seconds appended directly after it, with no separator.
            String fullMessage = messageTemplate.text + '\n' + session.informationText + secondsRemaining;
            ((OverlayWrapper) session.overlay).updateMessage(fullMessage);
        }
    }

    public CountdownOverlayTimer(CountDownScanner session, long totalMillis, long intervalMillis,
                                 long elapsedRealtime, OverlayMessage messageTemplate) {
        super(totalMillis, intervalMillis);
        this.session = session;
        this.messageTemplate = messageTemplate;
    }
}
