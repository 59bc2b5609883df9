/*
 * Callable that runs a three-string query against the storage of its owner's validation component,
 * initializing that component first.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

    public final ReadOwner owner;

    public final String first;
    public final String second;
    public final String third;

    public QueryCallable(ReadOwner readOwner, String str, String str2, String str3) {

        this.owner = readOwner;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final Object call() {

        ReadOwner rp = this.owner;
        // ensureInitialized runs before storage is read, and checkComponent is applied to the
        // storage before query is called.
        rp.validationOwner.ensureInitialized();

        Storage storage = rp.validationOwner.storage;
        ValidationOwner.checkComponent(storage);
        return storage.query(first, second, this.third);
    }
}
