/*
 * Holds the eleven views of a tip bubble. These are a light-bulb image, the title, description and
 * step texts, the next and skip buttons, the body and container layouts, and two pointer layouts
 * named for down and up. Every field is public and final, so callers reach the views directly
 * after construction.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of a UI component's layout, built by the component from the views it looks up. */
public final class ItemTipBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView lightBulbImage;
  public final Button nextButton;
  public final Button skipButton;
  public final ConstraintLayout tipBody;
  public final TextView tipDescription;
  public final ConstraintLayout tipPointerDown;
  public final ConstraintLayout tipPointerUp;
  public final TextView tipSteps;
  public final TextView tipTitle;
  public final ConstraintLayout tipContainer;

  /**
   * Of the eleven parameters, five are ConstraintLayout (rootView, tipBody, tipPointerDown,
   * tipPointerUp, tipContainer), so their order is the only thing tying each one to its field.
   */
  public ItemTipBinding(ConstraintLayout rootView, ImageView lightBulbImage, Button nextButton, Button skipButton, ConstraintLayout tipBody, TextView tipDescription, ConstraintLayout tipPointerDown, ConstraintLayout tipPointerUp, TextView tipSteps, TextView tipTitle, ConstraintLayout tipContainer) {
    this.rootView = rootView;
    this.lightBulbImage = lightBulbImage;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.tipBody = tipBody;
    this.tipDescription = tipDescription;
    this.tipPointerDown = tipPointerDown;
    this.tipPointerUp = tipPointerUp;
    this.tipSteps = tipSteps;
    this.tipTitle = tipTitle;
    this.tipContainer = tipContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
