/*
 * Keeps direct references to a home service button's views under a ConstraintLayout root: its
 * image, the service label, and a "new" label with its border view. The constructor only stores
 * what it is given, and getRoot returns that root as the ViewBinding contract requires.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of a UI component's layout, built by the component from the views it looks up. */
public final class ViewHomeServiceButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView buttonImage;
  public final View newBorder;
  public final TextView newLabel;
  public final TextView serviceLabel;

  public ViewHomeServiceButtonBinding(ConstraintLayout rootView, ImageView buttonImage, View newBorder, TextView newLabel, TextView serviceLabel) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.newBorder = newBorder;
    this.newLabel = newLabel;
    this.serviceLabel = serviceLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
