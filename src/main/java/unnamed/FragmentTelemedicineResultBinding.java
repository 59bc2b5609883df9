/*
 * View binding for the telemedicine result layout. inflate builds the view tree, adds it to the
 * parent if asked, and looks up seventeen child views by id, throwing a NullPointerException that
 * names the first id it cannot find. The constructor receives every looked-up view but stores only
 * the root and five views: the amount text, paragraph and reference number text labels, the open
 * button and the telemedicine code label. The other views are only checked for presence. getView
 * returns the root, which lets the binding act as a ViewProvider.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jalmevex.mobile.R;

public final class FragmentTelemedicineResultBinding implements ViewProvider {
    /**
     * This is the inflated layout root, the same object that inflate casts to ConstraintLayout and
     * that getView returns.
     */
    public final ConstraintLayout rootView;
    public final TextView amountTextLabel;
    public final AppCompatButton openButton;
    public final TextView paragraphLabel;
    public final TextView referenceNumberTextLabel;
    public final AppCompatTextView telemedicineCodeTextLabel;

    /**
     * Takes eighteen views, root first, in the order inflate looks them up. Only positions 1, 3,
     * 7, 8, 11 and 17 are stored, so reordering the arguments would bind the wrong views to the
     * fields without any error.
     */
    public FragmentTelemedicineResultBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout2, Guideline guideline, ImageView imageView, AppCompatButton appCompatButton, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view, View view2, TextView textView7, TextView textView8, TextView textView9, AppCompatTextView appCompatTextView, TextView textView10) {
        this.rootView = constraintLayout;
        this.amountTextLabel = textView2;
        this.openButton = appCompatButton;
        this.paragraphLabel = textView3;
        this.referenceNumberTextLabel = textView6;
        this.telemedicineCodeTextLabel = appCompatTextView;
    }

    /**
     * The layout is inflated with attachToRoot false, and the view is added by hand only when z is
     * true. A null viewGroup therefore works only when z is false.
     */
    public static FragmentTelemedicineResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_telemedicine_result, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception below can name that id. For example, a layout missing bottomSheet finds
        // amountLabel and amountTextLabel first, then fails and reports bottomSheet.
        int i = R.id.amountLabel;
        TextView textView = (TextView) inflate.findViewById(R.id.amountLabel);
        if (textView != null) {
            i = R.id.amountTextLabel;
            TextView textView2 = (TextView) inflate.findViewById(R.id.amountTextLabel);
            if (textView2 != null) {
                i = R.id.bottomSheet;
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.bottomSheet);
                if (constraintLayout != null) {
                    i = R.id.guideline;
                    Guideline guideline = (Guideline) inflate.findViewById(R.id.guideline);
                    if (guideline != null) {
                        i = R.id.image;
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
                        if (imageView != null) {
                            i = R.id.openButton;
                            AppCompatButton appCompatButton = (AppCompatButton) inflate.findViewById(R.id.openButton);
                            if (appCompatButton != null) {
                                i = R.id.paragraphLabel;
                                TextView textView3 = (TextView) inflate.findViewById(R.id.paragraphLabel);
                                if (textView3 != null) {
                                    i = R.id.paragraphTitleLabel;
                                    TextView textView4 = (TextView) inflate.findViewById(R.id.paragraphTitleLabel);
                                    if (textView4 != null) {
                                        i = R.id.referenceNumberLabel;
                                        TextView textView5 = (TextView) inflate.findViewById(R.id.referenceNumberLabel);
                                        if (textView5 != null) {
                                            i = R.id.referenceNumberTextLabel;
                                            TextView textView6 = (TextView) inflate.findViewById(R.id.referenceNumberTextLabel);
                                            if (textView6 != null) {
                                                i = R.id.separator;
                                                // Both separators are fetched as plain View, because
                                                // only their presence is checked and neither is
                                                // stored.
                                                View findViewById = inflate.findViewById(R.id.separator);
                                                if (findViewById != null) {
                                                    i = R.id.separator2;
                                                    View findViewById2 = inflate.findViewById(R.id.separator2);
                                                    if (findViewById2 != null) {
                                                        i = R.id.subscrtiptionLabel;
                                                        TextView textView7 = (TextView) inflate.findViewById(R.id.subscrtiptionLabel);
                                                        if (textView7 != null) {
                                                            i = R.id.subscrtiptionTextLabel;
                                                            TextView textView8 = (TextView) inflate.findViewById(R.id.subscrtiptionTextLabel);
                                                            if (textView8 != null) {
                                                                i = R.id.telemedicineCodeLabel;
                                                                TextView textView9 = (TextView) inflate.findViewById(R.id.telemedicineCodeLabel);
                                                                if (textView9 != null) {
                                                                    i = R.id.telemedicineCodeTextLabel;
                                                                    // This view is cast to AppCompatTextView, unlike the
                                                                    // other labels. A layout that uses a different
                                                                    // widget type here throws ClassCastException rather
                                                                    // than the missing-view exception.
                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.telemedicineCodeTextLabel);
                                                                    if (appCompatTextView != null) {
                                                                        i = R.id.telemedicineDetailsLabel;
                                                                        TextView textView10 = (TextView) inflate.findViewById(R.id.telemedicineDetailsLabel);
                                                                        if (textView10 != null) {
                                                                            // This line is reached only when all seventeen
                                                                            // lookups succeed. The inflated view is cast to
                                                                            // ConstraintLayout, so the layout's root must be
                                                                            // one.
                                                                            return new FragmentTelemedicineResultBinding((ConstraintLayout) inflate, textView, textView2, constraintLayout, guideline, imageView, appCompatButton, textView3, textView4, textView5, textView6, findViewById, findViewById2, textView7, textView8, textView9, appCompatTextView, textView10);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getView() {
        // Returns the outer root, not the bottomSheet child.
        return this.rootView;
    }
}
