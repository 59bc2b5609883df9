/*
 * Gives two Bundles on request: the root hints and the extras.
 */
package unnamed;

import android.os.Bundle;

public interface BundleSupplier {
    Bundle getRootHints();

    Bundle getExtras();
}
