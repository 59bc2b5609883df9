/*
 * Runnable that fetches conditional properties from a remote service and hands them to a waiting
 * thread through a shared AtomicReference. run holds the reference's monitor for the whole call
 * and notifies it in a finally block. A caller waiting on that same object therefore wakes after
 * the result is set or after any exception.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesTask implements Runnable {

    public final ServiceHolder service;
    public final AtomicReference result;
    public final String appId;
    public final String origin;
    public final CallbackHolder callback;

    public ConditionalPropertiesTask(ServiceHolder serviceHolder, AtomicReference atomicReference, String str, String str2, CallbackHolder callbackHolder) {

        this.service = serviceHolder;
        this.result = atomicReference;
        this.appId = str;
        this.origin = str2;
        this.callback = callbackHolder;
    }

    @Override
    public final void run() {

        synchronized (this.result) {
            try {

                try {
                    RemoteService iInterface = this.service.remoteService;

                    // When no service is bound, the result becomes an empty list and
                    // onServiceCallComplete is not called.
                    if (iInterface == null) {
                        this.service.app.getLogger().errorLog.log("(legacy) Failed to get conditional properties; not connected to service", (Object) null, this.appId, this.origin);
                        this.result.set(Collections.emptyList());
                    } else {
                        // TextUtils.isEmpty(null) returns true, so the callback-based
                        // getConditionalProperties call is the one made.
                        if (TextUtils.isEmpty(null)) {
                            // A null callback throws NullPointerException here, and the catch
                            // below takes only RemoteException. The exception propagates with
                            // result unchanged, though the finally block still notifies.
                            Objects.requireNonNull(this.callback, "null reference");
                            this.result.set(iInterface.getConditionalProperties(this.appId, this.origin, this.callback));
                        } else {
                            this.result.set(iInterface.getConditionalPropertiesByApp(null, this.appId, this.origin));
                        }
                        this.service.onServiceCallComplete();
                    }

                } catch (RemoteException e) {
                    // A remote failure is logged and replaced by an empty list, so waiters get an
                    // empty list rather than no result.
                    this.service.app.getLogger().errorLog.log("(legacy) Failed to get conditional properties; remote exception", (Object) null, this.appId, e);
                    this.result.set(Collections.emptyList());
                }
            } finally {
                this.result.notify();
            }
        }
    }
}
