/*
 * Maps compat menu items and submenus to wrappers and remembers each wrapper, so repeated lookups
 * for the same compat object return the same wrapper instance. Both maps start null and are
 * created on the first compat lookup of their kind. Objects of any other type are returned
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapperCache {
    public final Context context;
    public CompactMap<CompatMenuItem, MenuItem> menuItemCache;
    public CompactMap<CompatSubMenu, SubMenu> subMenuCache;

    public MenuWrapperCache(Context context) {
        this.context = context;
    }

        public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
            if (menuItem instanceof CompatMenuItem) {
                CompatMenuItem supportMenuItem = (CompatMenuItem) menuItem;
                if (this.menuItemCache == null) {
                    this.menuItemCache = new CompactMap<>();
                }
                // A miss creates a WrappedMenuItem with the stored context and caches it under the
                // compat item, so the next call with that item returns the same wrapper.
                MenuItem menuItem2 = this.menuItemCache.getOrDefault(menuItem, null);
                if (menuItem2 == null) {
                    WrappedMenuItem wrapper = new WrappedMenuItem(this.context, supportMenuItem);
                    this.menuItemCache.put(supportMenuItem, wrapper);
                    return wrapper;
                }
                return menuItem2;
            }
            return menuItem;
        }

        public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
            if (subMenu instanceof CompatSubMenu) {
                CompatSubMenu supportSubMenu = (CompatSubMenu) subMenu;
                if (this.subMenuCache == null) {
                    this.subMenuCache = new CompactMap<>();
                }
                // Submenus follow the same lookup-or-create rule in their own map, kept apart from
                // the item map.
                SubMenu subMenu2 = this.subMenuCache.get(supportSubMenu);
                if (subMenu2 == null) {
                    WrappedSubMenu wrapper = new WrappedSubMenu(this.context, supportSubMenu);
                    this.subMenuCache.put(supportSubMenu, wrapper);
                    return wrapper;
                }
                return subMenu2;
            }
            return subMenu;
        }
    }
