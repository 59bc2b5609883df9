/*
 * Runs one search request for a connected media browser client. It finds the client's connection
 * by the callback binder, then passes a SearchResult for the query and result receiver to the
 * service's f method. If that result is neither finished nor detached when f returns, the task
 * throws IllegalStateException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

public class MediaSearchTask implements Runnable {
    public final String mQuery;
    public final Bundle mExtras;
    public final MediaBrowserServiceCompat.ServiceCallbacks mCallbacks;
    public final MediaBrowserServiceCompat.ServiceBinderImpl mSessionInfo;
    public final ResultReceiverParcelable mResultReceiver;

    public MediaSearchTask(MediaBrowserServiceCompat.ServiceBinderImpl sessionInfo, MediaBrowserServiceCompat.ServiceCallbacks callbacks, String query,
                    Bundle extras, ResultReceiverParcelable resultReceiver) {
        mSessionInfo = sessionInfo;
        mCallbacks = callbacks;
        mQuery = query;
        mExtras = extras;
        mResultReceiver = resultReceiver;
    }

    @Override
    public void run() {
        final IBinder b = ((MediaBrowserServiceCompat.ServiceCallbacksCompat) mCallbacks).asBinder();
        MediaBrowserServiceCompat.ConnectionRecord connection =
                (MediaBrowserServiceCompat.ConnectionRecord) mSessionInfo.this$0.mConnections.get(b);
        // An unregistered callback binder only produces a log line tagged MBServiceCompat; nothing
        // in this method sends to the result receiver.
        if (connection == null) {
            StringUtils.logAppended(StringUtils.newBuilder("search for callback that isn't registered "
                    + "query="), mQuery, "MBServiceCompat");
            return;
        }

        MediaBrowserServiceCompat service = mSessionInfo.this$0;
        MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result
                = new SearchResult(mSessionInfo.this$0, mQuery,
                mResultReceiver);
        service.f(result);
        // A handler that answers later must call detach() before returning, so that isDone is
        // already true here.
        if (!result.isDone()) {
            throw new IllegalStateException(StringUtils.concat("onSearch must call detach() or sendResult() before "
                    + "returning for query=", mQuery));
        }
    }
}
