/*
 * Wraps a one-view gender option so it can be used wherever a ViewBinding is expected.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

/** item_telemedicine_gender_selection: its root radio button also shows the gender value. */
public final class ItemTelemedicineGenderSelectionBinding implements ViewBinding {
    public final AppCompatRadioButton root;
    public final AppCompatRadioButton genderValue;

    /**
     * Both fields take whatever radio buttons are passed; getRoot returns the first one, root.
     */
    public ItemTelemedicineGenderSelectionBinding(AppCompatRadioButton root, AppCompatRadioButton genderValue) {
        this.root = root;
        this.genderValue = genderValue;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
