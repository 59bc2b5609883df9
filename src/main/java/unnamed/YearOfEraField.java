/*
 * Presents a wrapped year field as a year of era that is always 1 or more. get folds zero and
 * negative values upward and set folds them back, while rounding, adding and differences pass
 * straight through to the wrapped field. The range duration field comes from the chronology given
 * at construction.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

public final class YearOfEraField extends DelegatingDateTimeField {
    public final BasicChronology chronology;

    public YearOfEraField(TimeField timeField, BasicChronology basicChronology) {
        super(timeField, DateTimeFieldType.b);
        this.chronology = basicChronology;
    }

    @Override
    public long roundFloor(long j) {
        return wrappedField.roundFloor(j);
    }

    @Override
    public long roundCeiling(long j) {
        return wrappedField.roundCeiling(j);
    }

    @Override
    public long remainder(long j) {
        return wrappedField.remainder(j);
    }

    @Override
    public long set(long j, int i) {
        // i is checked against 1 and getMaximumValue() before any conversion.
        KoinExtensions.verifyValueBounds(this, i, 1, getMaximumValue());
        // Years before the first era are stored counting backwards
        if (this.chronology.w0(j) <= 0) {
            i = 1 - i;
        }
        return wrappedField.set(j, i);
    }

    @Override
    public long add(long j, int i) {
        return wrappedField.add(j, i);
    }

    @Override
    public long add(long j, long j2) {
        return wrappedField.add(j, j2);
    }

    @Override
    public int get(long j) {
        int c = wrappedField.get(j);
        // For example, a wrapped value of 0 reads as 1 and -5 reads as 6, while 2024 stays 2024.
        return c <= 0 ? 1 - c : c;
    }

    @Override
    public int getDifference(long j, long j2) {
        return wrappedField.getDifference(j, j2);
    }

    @Override
    public long getDifferenceAsLong(long j, long j2) {
        return wrappedField.getDifferenceAsLong(j, j2);
    }

    @Override
    public int getMaximumValue() {
        return wrappedField.getMaximumValue();
    }

    @Override
    public TimeDurationField getRangeDurationField() {
        return this.chronology.x;
    }

    @Override
    public int getMinimumValue() {
        // Fixed at 1 to match get's folding, whatever the wrapped field's own minimum is.
        return 1;
    }
}
