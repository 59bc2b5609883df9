/*
 * Registers an event listener with a MeasurementManager. The listener is recorded once under a
 * lock and wrapped in an EventListenerAdapter. It is then handed to the manager's service directly
 * or, failing that, through a task on the manager's executor.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import java.util.Objects;

public class MeasurementEventRegistrar {

    public final MeasurementManager measurementManager;

    public interface OnEventListener extends EventListener {

    }

    public MeasurementEventRegistrar(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }

    public void addEventListener(OnEventListener listener) {
        MeasurementManager manager = this.measurementManager;
        Objects.requireNonNull(manager);
        EventListenerAdapter adapter;
        // The duplicate check and the insertion share one lock on eventListeners, so two
        // concurrent addEventListener calls cannot both add the same listener. A listener equal to
        // a stored pair's first element is only logged.
        synchronized (manager.eventListeners) {
            for (int i = 0; i < manager.eventListeners.size(); i++) {
                if (listener.equals(manager.eventListeners.get(i).first)) {
                    Log.w(manager.logTag, "OnEventListener already registered.");
                    return;
                }
            }
            adapter = new EventListenerAdapter(listener);
            manager.eventListeners.add(new Pair<>(listener, adapter));
        }
        // Service registration runs outside the lock. When the service is null or any of the
        // listed exceptions is thrown, the EventDispatchTask path takes over.
        if (manager.service != null) {
            try {
                manager.service.registerOnMeasurementEventListener(adapter);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException |
                     IllegalStateException | NetworkOnMainThreadException |
                     NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(manager.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        EventDispatchTask task = new EventDispatchTask(manager, adapter);
        manager.executor.execute(task);
    }

}
