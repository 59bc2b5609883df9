/*
 * Binder interface with success and failure callbacks, each carrying a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback6 extends IInterface {
    void onSuccess(Bundle bundle);
    void onFailure(Bundle bundle);
}
