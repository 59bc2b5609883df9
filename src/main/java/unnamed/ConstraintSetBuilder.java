/*
 * Each method forwards its arguments to the ConstraintSet call it wraps, so a set is filled from a
 * layout, edited with connect calls, then applied.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * A ConstraintSet with the spellings that LoadingView and SpinnerLoadingView use.
 */
public class ConstraintSetBuilder extends ConstraintSet {

    public void cloneFrom(ConstraintLayout layout) {
        clone(layout);
    }

    public void connectWithMargin(int startId, int startSide, int endId, int endSide, int margin) {
        connect(startId, startSide, endId, endSide, margin);
    }

    public void connectSide(int startId, int startSide, int endId, int endSide) {
        connect(startId, startSide, endId, endSide);
    }

    /**
     * applyPostLayout is not passed on; the set is applied the same way whatever the flag holds.
     */
    public void applyTo(ConstraintLayout layout, boolean applyPostLayout) {
        applyTo(layout);
    }
}
