/*
 * A deferred task that, when run, asks the held VisibilityImpl to write the view's on-screen
 * bounds into the shared rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class ViewRectRunnable implements Runnable {
    public final VisibilityImpl target;
    public final View view;
    public final Rect rect;

    public ViewRectRunnable(TransitionCoordinator coordinator, VisibilityImpl visibility, View view, Rect rect) {
        this.target = visibility;
        this.view = view;
        this.rect = rect;
    }

    @Override
    public void run() {
        // The rect is filled in place, so anyone holding it must wait until this task has run
        // before reading it.
        this.target.getBoundsOnScreen(this.view, this.rect);
    }
}
