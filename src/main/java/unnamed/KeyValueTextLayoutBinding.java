package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/** Binding of a UI component's layout, built by the component from the views it looks up. */
public final class KeyValueTextLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView keyText;
  public final Guideline middleGuideLine;
  public final TextView valueText;

  public KeyValueTextLayoutBinding(ConstraintLayout rootView, TextView keyText, Guideline middleGuideLine, TextView valueText) {
    this.rootView = rootView;
    this.keyText = keyText;
    this.middleGuideLine = middleGuideLine;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
