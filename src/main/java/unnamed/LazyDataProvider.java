/*
 * Shared ProvidedData provider. The constructor builds a ProvidedDataSource, wraps it in zzie and
 * passes the result through ViewExtensions.memoize, and every zza call is forwarded to that
 * provider.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzie;

public final class LazyDataProvider implements du2<ProvidedData> {
    public static final LazyDataProvider INSTANCE = new LazyDataProvider();
    public final du2<ProvidedData> provider;

    public LazyDataProvider() {
        ProvidedDataSource datas = new ProvidedDataSource();
        zzie zzie = new zzie(datas);
        this.provider = ViewExtensions.memoize(zzie);
    }

    @Override
    public final ProvidedData zza() {
        return provider.zza();
    }
}
