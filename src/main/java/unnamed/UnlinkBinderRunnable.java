/*
 * Task that detaches one client's binder from a service. It takes the binder from the client's a()
 * method and removes it as a key from the service's this$0.b map. Only when an entry was mapped
 * does it pass that entry to unlinkToDeath, with flags 0, so running the task twice unlinks at
 * most once.
 */
package unnamed;

import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

public class UnlinkBinderRunnable implements Runnable {
    public final MediaBrowserServiceCompat.i client;
    public final MediaBrowserServiceCompat.h service;

    public UnlinkBinderRunnable(MediaBrowserServiceCompat.h service, MediaBrowserServiceCompat.i client) {
        this.service = service;
        this.client = client;
    }

    @Override
    public void run() {
        IBinder binder = ((MediaBrowserServiceCompat.j) this.client).a();
        MediaBrowserServiceCompat.a remove = this.service.this$0.b.remove(binder);
        if (remove != null) {
            binder.unlinkToDeath(remove, 0);
        }
    }
}
