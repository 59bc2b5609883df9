/*
 * Exposes a view's accessibility-heading flag as a boxed Boolean property, read and written
 * through View, and reports an update only when valuesEqual says the two values differ.
 */
package unnamed;

import android.view.View;

public class AccessibilityHeadingProperty extends ViewCompat.AccessibilityViewProperty {
    public AccessibilityHeadingProperty(int i, Class cls, int i2) {
        super(i, cls, i2);
    }

    @Override // ViewCompat.AccessibilityViewProperty
    public Object getValue(View view) {
        return Boolean.valueOf(view.isAccessibilityHeading());
    }

    @Override // ViewCompat.AccessibilityViewProperty
    public void setValue(View view, Object obj) {
        view.setAccessibilityHeading(((Boolean)obj).booleanValue());
    }

    @Override // ViewCompat.AccessibilityViewProperty
    public boolean shouldUpdate(Object obj, Object obj2) {
        // Both values are cast to Boolean first, so a value of another type throws
        // ClassCastException.
        return ! valuesEqual((Boolean) obj, (Boolean) obj2);
    }
}
