/*
 * Runnable that adds one subscription for a connected media browser client inside
 * MediaBrowserServiceCompat. It finds the client's connection record through the binder of its
 * connection and ignores an exact duplicate of an existing subscription. Otherwise it appends the
 * subscription to the record's list for the parent ID and hands a new SubscriptionResult to the
 * service. Callbacks with no record are only logged.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

public class AddSubscriptionTask implements Runnable {
    public final MediaBrowserServiceCompat.h binderImpl;
    public final MediaBrowserServiceCompat.i connection;
    public final String id;
    public final IBinder token;
    public final Bundle options;

    public AddSubscriptionTask(MediaBrowserServiceCompat.h binderImpl, MediaBrowserServiceCompat.i connection, String id, IBinder token, Bundle options) {
        this.binderImpl = binderImpl;
        this.connection = connection;
        this.id = id;
        this.token = token;
        this.options = options;
    }

    @Override
    public void run() {
        IBinder ibinder = ((MediaBrowserServiceCompat.j) connection).a();
        // The connection's binder is the key into the service's map b, so a client that is not in
        // that map has no record and nothing else happens.
        MediaBrowserServiceCompat.a connectionRecord = binderImpl.this$0.b.get(ibinder);
        if(connectionRecord == null) {
            StringUtils.logError(StringUtils.startMessage("addSubscription for callback that isn't registered id="), this.id, "MBServiceCompat");
        } else {
            MediaBrowserServiceCompat mediabrowserservicecompat = binderImpl.this$0;
            String parentId = this.id;
            IBinder subscriberToken = this.token;
            Bundle bundle = this.options;
            List list = connectionRecord.c.get(parentId);
            if(list == null) {
                list = new ArrayList();
            }
            for (Subscription subscription : (List<Subscription>) list) {
                // Tokens are compared by reference and options with BundleUtils.areEqual; a match
                // means the subscription already exists, so the task returns without calling the
                // service.
                if(subscriberToken == subscription.token && BundleUtils.areEqual(bundle, (Bundle) subscription.options)) {
                    return;
                }
            }
            list.add(new Subscription(subscriberToken, bundle));
            // The put is what stores a newly created list; for a list that already existed it
            // re-stores the same object.
            connectionRecord.c.put(parentId, list);
            MediaBrowserServiceCompat.g<List<MediaBrowserCompat.MediaItem>> result = new SubscriptionResult(mediabrowserservicecompat, parentId, connectionRecord, parentId, bundle, null);
            // Which of the two service calls receives the result depends only on whether options
            // were passed.
            if(bundle == null) {
                mediabrowserservicecompat.c(parentId, result);
            } else {
                mediabrowserservicecompat.d(parentId, result);
            }
            // result.a() must be true once that call has returned; otherwise the task throws an
            // IllegalStateException whose message ends with the record's a value and the parent
            // ID.
            if(!result.a()) {
                throw new IllegalStateException(StringUtils.finishMessage(
                        StringUtils.startMessage("onLoadChildren must call detach() or sendResult() before returning for package="),
                        connectionRecord.a, "", parentId));
            }

            mediabrowserservicecompat.g();
        }
    }
}
