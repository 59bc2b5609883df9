/*
 * Keeps a bottom navigation menu's checked item in step with the NavController's destination. The
 * view is held weakly, so this listener does not keep it alive.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class NavigationMenuSync implements NavController.OnDestinationChangedListener {
    public final NavController controller;
    public final WeakReference viewRef;

    public NavigationMenuSync(WeakReference weakView, NavController controller) {
        this.viewRef = weakView;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavController controller, Destination dest, Bundle bundle) {
        BottomNavigationView view = (BottomNavigationView)this.viewRef.get();
        // Once the view has been collected, the listener removes itself from the controller's l
        // collection and stops.
        if(view == null) {
            this.controller.l.remove(this);
            return;
        }

        Menu menu = view.getMenu();
        int size = menu.size();
        for(int i = 0; i < size; ++i) {
            MenuItem menuItem = menu.getItem(i);
            int itemId = menuItem.getItemId();
            Destination node;
            // walk up the destination hierarchy looking for the menu item's id
            for(node = dest; node.id != itemId && node.parent != null; node = node.parent) {
            }

            // An item is checked when its id equals the destination's id or any ancestor's id; for
            // example, destination 7 with parent 3 checks item 3. Items with no match are left as
            // they are.
            if(node.id == itemId) {
                menuItem.setChecked(true);
            }
        }
    }
}
