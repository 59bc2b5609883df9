/*
 * Declares the contract an activity-side delegate fulfils: lifecycle callbacks, content-view
 * setup, action bar, menu inflater, title and window-feature requests are all left to subclasses.
 * A static set of weak references, guarded by one static lock, tracks delegates, and the static
 * unregister method prunes it. A few hooks have defaults: the base context passes through
 * unchanged, the local night mode is a fixed value and setTheme does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppCompatDelegateBase {
    /**
     * Weak references mean membership here does not keep a delegate reachable; unregisterDelegate
     * reads and changes the set only while holding lock.
     */
    public static final CompactArraySet<WeakReference<AppCompatDelegateBase>> activeDelegates = new CompactArraySet<>(0);
    public static final Object lock = new Object();

    // Drops the given delegate and any delegates that have been garbage collected.
    public static void unregisterDelegate(final AppCompatDelegateBase appCompatDelegateBase) {
        synchronized (AppCompatDelegateBase.lock) {
            // Removal goes through the iterator so the set can be pruned while it is walked. The
            // identity check drops every entry pointing at the given delegate, not just the first.
            for (final Iterator<WeakReference<AppCompatDelegateBase>> iterator = AppCompatDelegateBase.activeDelegates.iterator(); iterator.hasNext(); ) {
                final AppCompatDelegateBase delegate = iterator.next().get();
                if (delegate == appCompatDelegateBase || delegate == null) {
                    iterator.remove();
                }
            }
        }
    }

    public abstract void addContentView(final View view, final ViewGroup.LayoutParams params);

    /**
     * The default returns the same context; subclasses can override it to return a different one.
     */
    public Context attachBaseContext(final Context c) {
        return c;
    }

    public abstract <T extends View> T findViewById(final int id);

    public abstract MenuInflater getMenuInflater();

    public abstract ActionBar getSupportActionBar();

    public abstract void onConfigurationChanged(final Configuration newConfig);

    public abstract void onCreate(final Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onPostCreate(final Bundle savedInstanceState);

    public abstract void onSaveInstanceState(final Bundle outState);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStart();

    public abstract void onPostResume();

    public abstract boolean requestWindowFeature(final int featureId);

    public abstract void setContentView(final int resId);

    public abstract void onStop();

    public abstract void setContentView(final View view);

    public abstract void setContentView(final View view, final ViewGroup.LayoutParams params);

    public abstract void setSupportActionBar(final Toolbar toolbar);

    public abstract void setTitle(final CharSequence title);

    /**
     * Subclasses that do not override this get -100.
     */
    public int getLocalNightMode() {
        return -100;
    }

    public void setTheme(final int themeResId) {
    }
}
