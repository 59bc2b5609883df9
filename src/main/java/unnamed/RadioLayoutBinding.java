/*
 * View binding for a ConstraintLayout root that holds two AppCompatRadioButton options; getView
 * returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioLayoutBinding
        implements ViewProvider {
    public final ConstraintLayout rootView;
    public final AppCompatRadioButton optionOneRadio;
    public final AppCompatRadioButton optionTwoRadio;

    /**
     * optionOneRadio comes from the second constructor argument and optionTwoRadio from the sixth.
     * The first ConstraintLayout argument becomes the root.
     */
    public RadioLayoutBinding(ConstraintLayout constraintLayout, AppCompatRadioButton appCompatRadioButton, RadioGroup radioGroup, ConstraintLayout constraintLayout2, TextView textView, AppCompatRadioButton appCompatRadioButton2, TextView textView2) {
        this.rootView = constraintLayout;
        this.optionOneRadio = appCompatRadioButton;
        this.optionTwoRadio = appCompatRadioButton2;
    }

    @Override
    public View getView() {
        return this.rootView;
    }
}
