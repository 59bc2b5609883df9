/*
 * Wraps a fetch request as a Callable whose call looks up the request's key in the shared
 * classifier registry.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConfigFetchTask implements Callable {
    public final FetchRequest request;

    public ConfigFetchTask(FetchRequest request) {
        this.request = request;
    }

    @Override
    public final Object call() {

        var clsObj = request;
        return ClassifierRegistry.shared.lookup(clsObj.key);
    }
}
