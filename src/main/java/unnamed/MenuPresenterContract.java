/*
 * Contract for a presenter of a MenuModel. It is set up with a context and a menu, reports menu
 * closing and sub-menu opening through its Callback, expands items, and saves or restores its
 * state as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenterContract {
   void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

   boolean onSubMenuSelected(SubMenuModel subMenu);

   boolean onShowSubMenu(MenuModel menu, MenuItemModel item);

   void restoreState(Parcelable state);

   void setUpdating(boolean updating);

   Parcelable saveState();

   int getId();

   void setCallback(Callback callback);

   void initForMenu(Context context, MenuModel menu);

   boolean expandItem(MenuModel menu, MenuItemModel item);

   boolean isExpanded();

   public interface Callback {
      void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

      boolean onOpenSubMenu(MenuModel menu);
   }
}
