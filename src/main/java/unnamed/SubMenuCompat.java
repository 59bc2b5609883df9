/*
 * Combines MenuCompat and SubMenu into one interface without adding members.
 */
package unnamed;

import android.view.SubMenu;

public interface SubMenuCompat extends MenuCompat, SubMenu {}
