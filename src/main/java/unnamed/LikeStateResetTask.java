/*
 * Resets stored like state when a ControllerTask reset arrives. With no second result, it bumps
 * and persists an object suffix, clears pending likes and schedules deletion of cached files. In
 * every case it broadcasts a did-reset event.
 */
package unnamed;

import android.content.Context;

import com.facebook.LoggingBehavior;

import java.io.File;
import java.util.HashSet;

public final class LikeStateResetTask extends ControllerTask {
    @Override // unnamed.ControllerTask
    public final void onReset(ControllerResult controllerResult, ControllerResult controllerResult2) {
        HashSet<LoggingBehavior> loggingBehaviors = FacebookExecutor.loggingBehaviors;
        // Must run before applicationContext is read, which the following lines depend on.
        SdkInitializationCheck.ensureInitialized();
        Context context = FacebookExecutor.applicationContext;
        if (controllerResult2 == null) {
            // Wraps at 1000, so a suffix of 999 becomes 0. A suffix that starts between 0 and 999
            // stays in that range.
            FacebookSettings.objectSuffix = (FacebookSettings.objectSuffix + 1) % 1000;
            context.getSharedPreferences("com.facebook.LikeActionController.CONTROLLER_STORE_KEY", 0).edit().putInt("OBJECT_SUFFIX", FacebookSettings.objectSuffix).apply();
            FacebookSettings.pendingLikes.clear();
            FileCache cacheManager = FacebookSettings.cacheManager;
            File directory = cacheManager.directory;
            FileCache.FileFilters fileFilters = FileCache.FileFilters.INSTANCE;
            File[] files = directory.listFiles(FileCache.FileFilters.CacheFileFilter.INSTANCE);
            // Stamps the clear time when the files are listed, before their deletion is even
            // scheduled.
            cacheManager.lastClearTime.set(System.currentTimeMillis());
            // Cached files are deleted in the background
            if (files != null) {
                FacebookExecutor.getExecutor().execute(new DeleteFilesTask(files));
            }
        }
        FacebookSettings.broadcast(null, "com.facebook.sdk.LikeActionController.DID_RESET", null);
    }
}
