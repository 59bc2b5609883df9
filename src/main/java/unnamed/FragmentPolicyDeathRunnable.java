/*
 * Runnable that logs a fragment strict-mode violation at error level under the FragmentStrictMode
 * tag, with a message built from the stored tag. It then throws the violation itself, so the
 * thread running it fails.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

public final class FragmentPolicyDeathRunnable implements Runnable {
    public final String tag;
    public final Violation violation;

    public FragmentPolicyDeathRunnable(String str, Violation violation) {
        this.tag = str;
        this.violation = violation;
    }

    @Override
    public final void run() {
        String tag = this.tag;
        Violation violation = this.violation;
        jg8.e(violation, "$violation");
        Log.e("FragmentStrictMode", jg8.j("Policy violation with PENALTY_DEATH in ", tag), violation);
        throw violation;
    }
}
