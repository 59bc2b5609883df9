package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getRootHints();

    Bundle getExtras();
}
