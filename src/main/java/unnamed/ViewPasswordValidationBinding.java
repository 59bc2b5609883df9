/*
 * Keeps direct references to a password checklist's views: a title label and one label per rule,
 * for length, lowercase, uppercase, and digit or symbol. The constructor stores the views as
 * passed without checking them, so a null argument stays null. getRoot returns the
 * ConstraintLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of a UI component's layout, built by the component from the views it looks up. */
public final class ViewPasswordValidationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView digitOrSymbolLabel;
  public final TextView lengthLabel;
  public final TextView lowercaseLabel;
  public final TextView titleLabel;
  public final TextView uppercaseLabel;

  public ViewPasswordValidationBinding(ConstraintLayout rootView, TextView digitOrSymbolLabel, TextView lengthLabel, TextView lowercaseLabel, TextView titleLabel, TextView uppercaseLabel) {
    this.rootView = rootView;
    this.digitOrSymbolLabel = digitOrSymbolLabel;
    this.lengthLabel = lengthLabel;
    this.lowercaseLabel = lowercaseLabel;
    this.titleLabel = titleLabel;
    this.uppercaseLabel = uppercaseLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
