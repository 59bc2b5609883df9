/*
 * Service connection that turns the raw binder into an ICustomTabsService. It passes that service,
 * wrapped in a CustomTabsClient, to the subclass's onCustomTabsServiceConnected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = ICustomTabsService.Stub.a_4;
        ICustomTabsService customTabsService;
        // A null binder yields a client wrapping a null service.
        if (iBinder == null) {
            customTabsService = null;
        } else {
            // A same-process binder returns its local object, which is used directly; otherwise a
            // Proxy forwards calls across the binder.
            IInterface iInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");

            if (iInterface == null || !(iInterface instanceof ICustomTabsService)) {
                customTabsService = new ICustomTabsService.Stub.Proxy(iBinder);
            } else {
                customTabsService = (ICustomTabsService) iInterface;
            }
        }

        // The client is an anonymous subclass bound to the connected component name.
        this.onCustomTabsServiceConnected(componentName, new CustomTabsClient(customTabsService, componentName) {
        });
    }

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client);

}
