/*
 * Adapts media browser children callbacks to the ChildrenLoadedListener held in wrapped. Each
 * callback first passes its options Bundle to MediaSessionCompat.a. Loaded children are then
 * forwarded with the parent id to onResultList, and errors to onResult.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaChildrenCallback<T extends ChildrenLoadedListener> extends CallbackWrapper<T> {
    public MediaChildrenCallback(T callback) {
        super(callback);
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
        MediaSessionCompat.a(options);
        ((ChildrenLoadedListener) this.wrapped).onResultList(parentId, children, options);
    }

    @Override
    public void onError(String parentId, Bundle options) {
        MediaSessionCompat.a(options);
        ((ChildrenLoadedListener) this.wrapped).onResult(parentId, options);
    }
}
