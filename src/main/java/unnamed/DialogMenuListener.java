/*
 * Links a dialog to a y2 object and its w2 presenter. Dialog clicks, key presses and dismissal are
 * passed on to them, and the d callback closes the dialog. The menuPresenter field is set after
 * construction and must be non-null before onDismiss or onClick run, because both dereference it
 * without a check; onKey likewise needs dialog set.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class DialogMenuListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, e3.a {
    public y2 menuBuilder;
    public w2 menuPresenter;
    public ThemedDialog dialog;

    public DialogMenuListener(y2 menu) {
        menuBuilder = menu;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passes the builder and true to the presenter's r callback, but only when that callback
        // is set.
        w2 menu = menuPresenter;
        y2 builder = menuBuilder;
        e3.a callback = menu.r;
        if (callback != null) {
            callback.d(builder, true);
        }
    }

    @Override
    public boolean e(y2 subMenu) {
        return false;
    }

    @Override
    public void d(y2 menu, boolean allMenusAreClosing) {
        // Closes only for the exact builder this listener was created with, unless the true flag
        // is passed; a null dialog is skipped.
        if (allMenusAreClosing || menu == menuBuilder) {
            ThemedDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The row number which is used on the cast result of the presenter's b() to pick an item,
        // and that item goes to r with 0.
        menuBuilder.r(((w2.a) menuPresenter.b()).getItem(which), 0);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Menu and back keys close the dialog once released after being tracked
        if (keyCode == 82 || keyCode == 4) {
            View decor;
            KeyEvent.DispatcherState state;
            // Action 0 with repeat count 0 is the first key-down. Tracking starts on the decor
            // view's dispatcher state and the event is consumed, so the matching key-up can be
            // recognised.
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    decor = window.getDecorView();
                    if (decor != null) {
                        state = decor.getKeyDispatcherState();
                        if (state != null) {
                            state.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == 1 && !event.isCanceled()) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    decor = window.getDecorView();
                    if (decor != null) {
                        state = decor.getKeyDispatcherState();
                        if (state != null && state.isTracking(event)) {
                            menuBuilder.c(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Keys not consumed above go to performShortcut with flags 0. That includes menu or back
        // when the window, decor view or dispatcher state is missing.
        return menuBuilder.performShortcut(keyCode, event, 0);
    }
}
