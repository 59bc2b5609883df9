/*
 * Reactive predicate over PendingDirectDebitResponse items, with two shared instances. NOT_EXPIRED
 * passes responses that are not expired, and PENDING passes responses whose status is PENDING.
 */
package unnamed;

import com.jalmevex.networkingmodel.swiftpay.PendingDirecDebitStatus;
import com.jalmevex.networkingmodel.swiftpay.PendingDirectDebitResponse;
import io.reactivex.functions.Predicate;

public final class PendingDebitFilter<T> implements Predicate {
    public static final PendingDebitFilter NOT_EXPIRED;
    public static final PendingDebitFilter PENDING;

    // Selects which check test() applies
    public final int filterType;

    static {
        NOT_EXPIRED = new PendingDebitFilter(0);
        PENDING = new PendingDebitFilter(1);
    }

    public PendingDebitFilter(final int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean test(Object item) {
        // Only 0 and 1 are handled, and these are the values the two shared instances use. Any
        // other filterType reaches the default branch, where throw null raises a
        // NullPointerException.
        switch(this.filterType) {
            case 0:
                PendingDirectDebitResponse res;
                // The item must be a PendingDirectDebitResponse; anything else fails the cast with
                // ClassCastException.
                res = (PendingDirectDebitResponse) item;
                Intrinsics.e(res, "");
                return !res.getExpired();
            case 1:
                res = (PendingDirectDebitResponse) item;
                Intrinsics.e(res, "");
                return res.getStatus() == PendingDirecDebitStatus.PENDING;
            default:
                throw null;
        }
    }
}
