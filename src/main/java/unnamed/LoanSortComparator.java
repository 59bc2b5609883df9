/*
 * Orders loan responses by a rule fixed at construction. Order 0 compares status values. Order 1
 * parses the creation timestamps and compares them with the arguments swapped, which reverses that
 * order.
 */
package unnamed;

import com.jalmevex.networkingmodel.customer.loans.ReadLoansResponse;

import java.util.Comparator;

public final class LoanSortComparator<T> implements Comparator {
    public final int sortOrder;

    public LoanSortComparator(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object obj, Object obj2) {

        switch (this.sortOrder) {
            case 0:

                return KoinExtensions.compareValues(((ReadLoansResponse) obj).getStatus(), ((ReadLoansResponse) obj2).getStatus());

            case 1:

                return KoinExtensions.compareValues(DateFormatsKt.parseDateTimeDefault(((ReadLoansResponse) obj2).getCreatedOn(), null, 1), DateFormatsKt.parseDateTimeDefault(((ReadLoansResponse) obj).getCreatedOn(), null, 1));

            default:
                // Any other sortOrder fails at the first comparison, because throwing null raises
                // a NullPointerException.
                throw null;
        }
    }
}
