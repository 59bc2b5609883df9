/*
 * Resolves the TextClassifier for a TextView: an explicitly set classifier if there is one,
 * otherwise the system's classifier from TextClassificationManager, otherwise NO_OP.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {
    public TextClassifier classifier;
    public TextView textView;

    public TextClassifierHolder(TextView textView) {
        this.textView = textView;
    }

    public TextClassifier getTextClassifier() {
        TextClassifier textClassifier = this.classifier;
        // The fallback result is not stored in classifier, so each call queries the system service
        // again until a classifier is set.
        if (textClassifier == null) {
            TextClassificationManager textClassificationManager =
                    this.textView.getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                return textClassificationManager.getTextClassifier();
            }
            // Used when the context returns no TextClassificationManager.
            return TextClassifier.NO_OP;
        }
        return textClassifier;
    }
}
