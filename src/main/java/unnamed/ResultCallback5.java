/*
 * Callback receiving a single labelled result or a labelled list, each with a Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public interface ResultCallback5 extends ResultHandler {
    void onResult(String label, Bundle bundle);

    void onResultList(String label, List<?> list, Bundle bundle);


}
