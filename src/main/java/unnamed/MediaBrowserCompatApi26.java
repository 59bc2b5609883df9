/*
 * Bridges the platform MediaBrowserService child-loading call to a compat callback that also
 * receives the request options. ServiceImplApi26 wraps each platform Result in a ResultWrapper and
 * forwards the parent id and options to ServiceCallbacks.loadChildren. A static initializer looks
 * up the private mFlags field of MediaBrowserService.Result by reflection and makes it accessible.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.List;

public class MediaBrowserCompatApi26 {
    private static final String TAG = "MBSCompatApi26";

    public interface ServiceCallbacks extends ParcelRegistry {
        void loadChildren(String parentId, ResultWrapper result, Bundle options);
    }

    public static class ResultWrapper {
        public MediaBrowserService.Result result;

        public ResultWrapper(MediaBrowserService.Result result) {
            this.result = result;
        }

    }

    /**
     * Stays null when the platform Result class has no mFlags field; that failure is only logged
     * under TAG.
     */
    public static Field resultFlagsField;

    static {
        try {
            resultFlagsField = MediaBrowserService.Result.class.getDeclaredField("mFlags");
            resultFlagsField.setAccessible(true);
        } catch (NoSuchFieldException ex) {
            Log.w(TAG, ex);
        }
    }

    public static class ServiceImplApi26 extends BaseServiceImpl {
        public ServiceImplApi26(Context context, ServiceCallbacks callbacks) {
            super(context, callbacks);
        }

        @Override
        public void onLoadChildren(String parentId, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result,
                                   Bundle options) {
            // The options go through MediaSessionCompat.a before the callback receives them.
            MediaSessionCompat.a(options);
            ((ServiceCallbacks) serviceCallbacks).loadChildren(parentId,
                    new ResultWrapper(result), options);
        }
    }

}
