/*
 * Runnable that captures a text view, typeface and style and applies the typeface and style
 * together through setTypeface when run.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceApplier implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;

    public TypefaceApplier(y3 typefaceCompat, TextView textView, Typeface typeface, int i) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = i;
    }

    @Override
    public void run() {
        this.textView.setTypeface(this.typeface, this.style);
    }
}
