package unnamed;

import android.os.CountDownTimer;

import com.evnefen.livenessdetection.SpinnerLoadingView;

/**
 * The liveness spinner's loading text: a dot is added on every tick after the first, and at the end
 * the text starts over and the cycle repeats.
 */
public class SpinnerTimeoutTimer extends CountDownTimer {

    private final SpinnerLoadingView view;
    private boolean firstTick = true;

    public SpinnerTimeoutTimer(SpinnerLoadingView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (firstTick) {
            firstTick = false;
        } else {
            view.messageView.setText(view.messageView.getText() + ".");
        }
    }

    @Override
    public void onFinish() {
        view.messageView.setText(view.loadingText);
        firstTick = true;
        start();
    }
}
