/*
 * Sends a user property to the connected remote service and calls onDispatched after the dispatch.
 * When no service is connected, it logs an error and drops the property.
 */
package unnamed;

import java.util.Objects;

public final class UserPropertySetTask implements Runnable {
  public final PropertyContext property;
  public final EventOrigin fallback;
  public final ServiceConnector service;
  public final boolean clearExisting;

  public UserPropertySetTask(ServiceConnector service, PropertyContext property, boolean clearExisting, EventOrigin fallback) {
    this.service = service;
    this.property = property;
    this.clearExisting = clearExisting;
    this.fallback = fallback;
  }

  @Override
  public final void run() {
    ServiceConnector service = this.service;
    RemoteService client = service.remoteService;

    // The client is read once into a local, so the null check and the dispatch use the same
    // instance.
    if (client == null) {
      service.host.getLogger().error.log("Discarding data. Failed to set user property");
      return;
    }

    Objects.requireNonNull(property, "null reference");
    // When clearExisting is true, null is passed in place of the fallback origin; when it is
    // false, the stored fallback is passed on.
    this.service.dispatch(client, clearExisting ? null : fallback, property);
    this.service.onDispatched();
  }
}
