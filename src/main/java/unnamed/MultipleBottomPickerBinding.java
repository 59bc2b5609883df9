/*
 * Holds the views of a bottom picker layout in final fields, with the root LinearLayout returned
 * from getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalmevex.uicomponents.inputfield.SearchInputFieldView;

/** Binding of a UI component's layout, built by the component from the views it looks up. */
public final class MultipleBottomPickerBinding implements ViewBinding {
  /**
   * Top of the hierarchy; every other field refers to a view inside this layout.
   */
  public final LinearLayout rootView;

  public final ConstraintLayout bottomLayout;
  public final ConstraintLayout bottomPicker;
  public final TextView bottomPickerLabel;
  public final ImageView closeButton;
  public final RecyclerView elementsRecycler;
  public final Button moreButton;
  public final View moreOverlay;
  public final AppCompatButton nextButton;
  public final SearchInputFieldView searchInput;

  /**
   * Stores each reference exactly as passed, with no lookup or null check, so the caller must
   * supply views already found in the inflated layout.
   */
  public MultipleBottomPickerBinding(LinearLayout rootView, ConstraintLayout bottomLayout, ConstraintLayout bottomPicker, TextView bottomPickerLabel, ImageView closeButton, RecyclerView elementsRecycler, Button moreButton, View moreOverlay, AppCompatButton nextButton, SearchInputFieldView searchInput) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomPicker = bottomPicker;
    this.bottomPickerLabel = bottomPickerLabel;
    this.closeButton = closeButton;
    this.elementsRecycler = elementsRecycler;
    this.moreButton = moreButton;
    this.moreOverlay = moreOverlay;
    this.nextButton = nextButton;
    this.searchInput = searchInput;
  }

  @Override
  public View getRoot() {
    // Returns the root LinearLayout, which is the view a caller attaches or sets as content; the
    // other fields are only handles into it.
    return rootView;
  }
}
