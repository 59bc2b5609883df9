/*
 * Callback extending ViewCallback that receives a View, five int arguments and an int array.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutListener extends ViewCallback {
    void onLayout(View view, int first, int second, int third, int fourth, int fifth, int[] values);
}
