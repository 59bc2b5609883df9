/*
 * Holds a fixed result code plus ActionOptions and a Bundle of extras, which both start null until
 * assigned.
 */
package unnamed;

import android.os.Bundle;

public final class ResultHolder {
    public final int code;
    public ActionOptions node;
    public Bundle extras;

    public ResultHolder(int code) {
        this.code = code;
        this.node = null;
        this.extras = null;
    }
}
