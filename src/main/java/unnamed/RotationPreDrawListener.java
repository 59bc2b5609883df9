/*
 * Before each draw, compares the host view's current rotation with the host's cached value. On a
 * change it stores the new value and calls onRotationChanged. Returning true lets the draw go
 * ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RotationOwner host;

    public RotationPreDrawListener(RotationOwner host) {
        this.host = host;
    }

    @Override  // android.view.ViewTreeObserver$OnPreDrawListener
    public boolean onPreDraw() {
        RotationOwner owner = this.host;
        float rotation = owner.view.getRotation();
        if(owner.rotation != rotation) {
            owner.rotation = rotation;
            owner.onRotationChanged();
        }

        return true;
    }
}
