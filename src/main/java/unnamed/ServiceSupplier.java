/*
 * Shared ServiceInstance supplier: building INSTANCE wraps a new ServiceFactory in a zzie and
 * passes that to ViewExtensions.memoize, and zza forwards each request to the supplier that call
 * returned.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class ServiceSupplier implements du2<ServiceInstance> {
   public static final ServiceSupplier INSTANCE = new ServiceSupplier();
   public final du2<ServiceInstance> supplier;

   public ServiceSupplier() {
      ServiceFactory factory = new ServiceFactory();
      zzie supplier = new zzie(factory);
      this.supplier = ViewExtensions.memoize(supplier);
   }

   @Override
   public final ServiceInstance zza() {
      return this.supplier.zza();
   }
}
