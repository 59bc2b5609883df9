/*
 * Holds the partner row's views as the component passed them in, with the ConstraintLayout as the
 * binding's root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jalmevex.uicomponents.separator.SeparatorView;

/** Binding of a UI component's layout, built by the component from the views it looks up. */
public final class PartnerViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView arrow;
  public final ImageView logoImage;
  public final TextView partnerNameLabel;
  public final SeparatorView separator;

  /**
   * Stores each view as given and inflates or looks up nothing, so the binding hands out exactly
   * the views its caller found.
   */
  public PartnerViewBinding(ConstraintLayout rootView, ImageView arrow, ImageView logoImage, TextView partnerNameLabel, SeparatorView separator) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.logoImage = logoImage;
    this.partnerNameLabel = partnerNameLabel;
    this.separator = separator;
  }

  @Override
  public View getRoot() {
    // Returns the final rootView passed in, so getRoot and rootView always agree.
    return rootView;
  }
}
