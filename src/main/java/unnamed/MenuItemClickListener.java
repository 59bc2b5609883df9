/*
 * Turns a click into selection of one android.R.id.home menu item, created once at construction
 * with the owner's title. A click does nothing unless the owner has a window callback and its menu
 * is prepared.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Click listener that dispatches a "home" menu item to the toolbar's window callback.
 */
public class MenuItemClickListener implements View.OnClickListener {
    public final MenuItemImpl menuItem;
    public final ToolbarWrapper owner;

    public MenuItemClickListener(ToolbarWrapper owner) {
        this.owner = owner;
        int menuItemId = android.R.id.home;
        menuItem = new MenuItemImpl(owner.toolbar.getContext(), 0, menuItemId, 0,
                owner.title);
    }

    @Override
    public void onClick(View v) {
        Window.Callback callback = this.owner.windowCallback;
        // Both conditions are checked on every click, so the same listener becomes active once the
        // owner's callback and menu are ready.
        if (callback != null && this.owner.menuPrepared) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
