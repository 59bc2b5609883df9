/*
 * Adapts a ConstraintLayout to ViewProvider, and getView returns that same layout object on every
 * call.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutViewProvider implements ViewProvider {
   public final ConstraintLayout layout;

   public LayoutViewProvider(ConstraintLayout layout) {
      this.layout = layout;
   }

   @Override
   public View getView() {
      return this.layout;
   }
}
