/*
 * View binding that holds a FrameLayout root and one TextView inside it; getRoot hands back the
 * frame so callers can attach the whole inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class FrameTextViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView butterBar;

  public FrameTextViewBinding(FrameLayout rootView, TextView butterBar) {
    this.rootView = rootView;
    this.butterBar = butterBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
