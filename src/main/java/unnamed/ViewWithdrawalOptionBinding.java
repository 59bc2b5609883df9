package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of a UI component's layout, built by the component from the views it looks up. */
public final class ViewWithdrawalOptionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView description;
  public final ImageView image;
  public final TextView title;

  public ViewWithdrawalOptionBinding(ConstraintLayout rootView, TextView description, ImageView image, TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
