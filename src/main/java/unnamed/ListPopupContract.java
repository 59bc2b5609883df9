/*
 * Contract for controlling a popup's visibility and reaching the ListView it displays.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopupContract {

    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
