package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evnefen.scanplan.overlay.overlayBases.VerificationTextBase;

/**
 * Puts the waiting verification text on screen as its fade-in begins.
 */
public final class VerificationFadeListener extends AnimatorListenerAdapter {
    public final VerificationTextBase<?> view;

    public VerificationFadeListener(VerificationTextBase<?> view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setText(view.verificationText);
    }
}
