package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of a UI component's layout, built by the component from the views it looks up. */
public final class OptionRowViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView arrow;
  public final CardView cardViewContainer;
  public final TextView optionTitleLabel;

  public OptionRowViewBinding(FrameLayout rootView, ImageView arrow, CardView cardViewContainer, TextView optionTitleLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardViewContainer = cardViewContainer;
    this.optionTitleLabel = optionTitleLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
