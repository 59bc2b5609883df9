/*
 * Base for media controller callbacks whose nested holder types refer to it only through weak
 * references. CallbackReference and ControllerCallbackStub each wrap the callback in a
 * WeakReference taken at construction. Each stub method reads that reference, which yields null
 * once the callback has been garbage-collected. The constructor wraps a CallbackReference to this
 * instance in a PlatformCallbackProxy.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaControllerCallback implements IBinder.DeathRecipient {
    public ControllerCallbackBinder controller;

    public static class CallbackReference implements PlatformCallback {
        /**
         * Weak, so holding a CallbackReference does not keep the callback reachable.
         */
        public final WeakReference<MediaControllerCallback> ref;

        public CallbackReference(MediaControllerCallback callback) {
            this.ref = new WeakReference<>(callback);
        }
    }

    public static class ControllerCallbackStub extends ControllerCallbackBinder.Stub {
        /**
         * Weak, so a stub kept alive by the binder does not keep the callback reachable.
         */
        public final WeakReference<MediaControllerCallback> ref;

        public ControllerCallbackStub(MediaControllerCallback callback) {
            this.ref = new WeakReference<>(callback);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // ref.get() returns null once the callback has been collected, so any use of the
            // result needs a null check.
            MediaControllerCallback callback = ref.get();
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            MediaControllerCallback callback = ref.get();
        }

        @Override
        public void onTitleChanged(CharSequence title) {
            MediaControllerCallback callback = ref.get();
        }

        @Override
        public void onSessionDestroyed() {
            MediaControllerCallback callback = ref.get();
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            MediaControllerCallback callback = ref.get();
        }

        @Override
        public void onVolumeInfoChanged(ParcelableVolumeInfo info) {
            MediaControllerCallback callback = ref.get();
        }
    }

    @Override
    public void binderDied() {
    }

    public MediaControllerCallback() {
        CallbackReference reference = new CallbackReference(this);
        PlatformCallbackProxy<CallbackReference> binderDeathReference =
                new PlatformCallbackProxy<>(reference);
    }
}
