/*
 * Holds a fragment strict-mode policy and a violation, and passes the violation to that policy's
 * listener whenever the runnable is run.
 */
package unnamed;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

public final class PolicyViolationRunnable implements Runnable {
    public final FragmentStrictMode.Policy policy;
    public final Violation violation;

    public PolicyViolationRunnable(FragmentStrictMode.Policy policy, Violation violation2) {
        this.policy = policy;
        this.violation = violation2;
    }

    @Override
    public final void run() {
        FragmentStrictMode.Policy policy2 = this.policy;
        Violation violation2 = this.violation;
        // Both captured values are checked for null first, so a null throws before the listener is
        // reached.
        NullChecks.checkNotNullParameter(policy2, "$policy");
        NullChecks.checkNotNullParameter(violation2, "$violation");
        policy2.listener.onViolation(violation2);
    }
}
