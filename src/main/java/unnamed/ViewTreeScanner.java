/*
 * Watches each activity's root view for global layout passes and hands views with short non-empty
 * text to PredictionEngine. attach creates one scanner per activity hashCode in the static
 * instances map and registers it as a layout listener. detach removes the entry and unregisters
 * the listener. Every entry point first asks CrashShield whether its target is shielded and
 * returns early if so. Caught Throwables are reported to CrashShield instead of being rethrown.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewTreeScanner implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Keyed by Activity.hashCode(), so an activity whose hash is already present is not attached
     * again.
     */
    public static final Map<Integer, ViewTreeScanner> instances = new HashMap<>();
    /**
     * Weak, so the scanner does not keep a finished activity alive, and get() may then return
     * null.
     */
    public WeakReference<Activity> activityRef;
    public final Handler handler;
    /**
     * Tested with getAndSet, so register hooks the listener at most once and detach unhooks it at
     * most once.
     */
    public AtomicBoolean attached;

    public ViewTreeScanner(Activity activity) {
        activityRef = new WeakReference<>(activity);
        handler = new Handler(Looper.getMainLooper());
        attached = new AtomicBoolean(false);
    }

    /**
     * Static accessor used by the scan task; it returns null while the class is shielded.
     */
    public static WeakReference getActivityRef(ViewTreeScanner instance) {
        if (CrashShield.isShielded(ViewTreeScanner.class)) {
            return null;
        }
        try {
            return instance.activityRef;
        } catch (Throwable th) {
            CrashShield.reportCrash(th, ViewTreeScanner.class);
            return null;
        }
    }

    public static void attach(Activity activity) {
        if (CrashShield.isShielded(ViewTreeScanner.class)) {
            return;
        }
        try {
            int key = activity.hashCode();
            if (!instances.containsKey(key)) {
                ViewTreeScanner scanner = new ViewTreeScanner(activity);
                instances.put(key, scanner);
                scanner.register();
            }
        } catch (Throwable th) {
            CrashShield.reportCrash(th, ViewTreeScanner.class);
        }
    }

    public static void detach(Activity activity) {
        if (CrashShield.isShielded(ViewTreeScanner.class)) {
            return;
        }
        try {
            int key = activity.hashCode();
            if (instances.containsKey(key)) {
                ViewTreeScanner scanner = instances.get(key);
                // The entry is removed before unregistering, so a later attach for the same
                // activity builds a fresh scanner.
                instances.remove(key);
                if (!CrashShield.isShielded(scanner)) {
                    try {
                        // Clears the flag and unhooks only if the flag was set; a dead observer is
                        // skipped.
                        if (scanner.attached.getAndSet(false)) {
                            View root = RootViewFinder.findRootView(scanner.activityRef.get());
                            if (root != null) {
                                ViewTreeObserver observer = root.getViewTreeObserver();
                                if (observer.isAlive()) {
                                    observer.removeOnGlobalLayoutListener(scanner);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        CrashShield.reportCrash(th, scanner);
                    }
                }
            }
        } catch (Throwable th) {
            CrashShield.reportCrash(th, ViewTreeScanner.class);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (CrashShield.isShielded(this)) {
            return;
        }
        try {
            scanViews();
        } catch (Throwable th) {
            CrashShield.reportCrash(th, this);
        }
    }

    public final void scanViews() {
        if (CrashShield.isShielded(this)) {
            return;
        }
        try {
            Runnable scanTask = new Runnable() {
                public void run() {
                    // Here this is the anonymous Runnable, so the shield check and the crash
                    // report name the task, not the scanner.
                    if (CrashShield.isShielded(this)) {
                        return;
                    }
                    try {
                        View rootView = RootViewFinder.findRootView((Activity) ViewTreeScanner.getActivityRef(ViewTreeScanner.this).get());
                        Activity activity = (Activity) ViewTreeScanner.getActivityRef(ViewTreeScanner.this).get();
                        if (rootView != null && activity != null) {
                            for (View candidate : ViewTextCollector.collectViews(rootView)) {
                                if (!ViewExclusionChecker.isExcluded(candidate)) {
                                    String text = ViewTextCollector.collectText(candidate);

                                    // Text of exactly 300 characters is analyzed, while empty text
                                    // or 301 characters is skipped.
                                    if (!text.isEmpty() && text.length() <= 300) {
                                        PredictionEngine.analyze(candidate, rootView, activity.getLocalClassName());
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    } catch (Throwable th) {
                        // Exceptions, including a NullPointerException when getActivityRef returns
                        // null, are dropped silently; only other Throwables, such as Errors, reach
                        // this report.
                        CrashShield.reportCrash(th, this);
                    }
                }
            };
            // Runs at once when already on the main thread. From any other thread it is posted to
            // the main looper's handler, because Android views must be touched on that thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                scanTask.run();
            } else {
                handler.post(scanTask);
            }
        } catch (Throwable th) {
            CrashShield.reportCrash(th, this);
        }
    }

    public final void register() {
        if (CrashShield.isShielded(this)) {
            return;
        }
        try {
            // The flag is set before the root lookup, so when no root view is found the scanner
            // stays marked attached and later register calls skip it.
            if (!attached.getAndSet(true)) {
                View rootView = RootViewFinder.findRootView(activityRef.get());

                if (rootView == null) {
                    return;
                }
                ViewTreeObserver observer = rootView.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.addOnGlobalLayoutListener(this);
                    // Scans once right away, so the current layout is covered before the next
                    // layout pass fires.
                    scanViews();
                    Activity activity = activityRef.get();

                }
            }
        } catch (Throwable th) {
            CrashShield.reportCrash(th, this);
        }
    }
}
