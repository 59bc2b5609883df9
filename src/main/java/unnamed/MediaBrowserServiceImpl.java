/*
 * Platform MediaBrowserService that forwards root and children requests to a BaseInterface.
 * onGetRoot hands over a copy of the hints, and onLoadChildren wraps the platform result in a
 * ParcelCallback.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaBrowserServiceImpl extends MediaBrowserService {
    public final BaseInterface callbacks;

    public MediaBrowserServiceImpl(Context context, BaseInterface callback) {
        attachBaseContext(context);
        callbacks = callback;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        Bundle bundle;
        MediaSessionCompat.a(rootHints);
        BaseInterface callback = callbacks;
        if (rootHints == null) {
            bundle = null;
        } else {
            // The callback gets its own Bundle, so changes it makes to the top-level entries do
            // not reach the caller's rootHints.
            bundle = new Bundle(rootHints);
        }
        // A root returned by the callbacks is not handled here
        if (callback.onGetRoot(clientPackageName, clientUid, bundle) != null) {
            throw null;
        }
        // Reached only when the callback returned null, and the service then also answers null.
        return null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        callbacks.onLoadChildren(parentId, new ParcelCallback<>(result));
    }
}
