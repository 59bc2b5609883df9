/*
 * Pairs a display label with a required date; equality compares the labels and the
 * DateHelper.hasOverdueInstallments values of both dates.
 */
package unnamed;

import java.util.Date;

public class LabeledDate
{
    public final String label;
    public final Date date;

    public LabeledDate(final String label, final Date date) {
        this.label = label;
        this.date = date;
        // A null date aborts construction even though the fields were already set; a null label is
        // accepted but makes equals throw.
        if (date == null) {
            throw new IllegalArgumentException("null value provided. label=[" + label + "], date=[" + date + "]");
        }
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof LabeledDate && this.label.equals(((LabeledDate)o).label) && DateHelper.hasOverdueInstallments(this.date).compareTo(DateHelper.hasOverdueInstallments(((LabeledDate)o).date)) == 0;
    }

    @Override
    public int hashCode() {
        // Any call throws, so instances cannot serve as keys in hash-based collections.
        throw new IllegalStateException("Not implemented");
    }

    @Override
    public String toString() {
        return this.label;
    }
}
