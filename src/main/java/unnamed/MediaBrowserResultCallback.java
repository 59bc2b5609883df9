/*
 * Reports a browse result to a result receiver. b sends its bundle with code -1, and c sends its
 * result with code 0.
 */
package unnamed;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;

public class MediaBrowserResultCallback extends MediaBrowserServiceCompat.g {

    public final ResultReceiverParcelable resultReceiver;

    public MediaBrowserResultCallback(MediaBrowserServiceCompat mediaBrowserServiceCompat, Object obj, ResultReceiverParcelable resultReceiver) {
        super(obj);
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void b(Bundle bundle) {
        this.resultReceiver.c(-1, bundle);
    }

    @Override
    public void c(Object obj) {
        // A result that is not a Bundle fails here with ClassCastException.
        this.resultReceiver.c(0, (Bundle) obj);
    }
}
