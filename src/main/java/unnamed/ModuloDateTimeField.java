/*
 * A date-time field whose value cycles from 0 to range minus 1. range is the number of unit
 * durations that fit in the precise range duration. get, set and getMaximumValue all work from
 * that range.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;

public class ModuloDateTimeField extends BaseDateTimeField {
    public final DurationField moduloField;
    public final int range;

    public ModuloDateTimeField(DateTimeFieldType dateTimeFieldType, DurationField durationField, DurationField durationField2) {
        super(dateTimeFieldType, durationField);
        if (!durationField2.isPrecise()) {
            throw new IllegalArgumentException("Range duration field must be precise");
        }
        // For an hour unit and a day range field, range is 86400000 / 3600000 = 24.
        int s = (int) (durationField2.getUnitMillis() / this.unitMillis);
        this.range = s;
        if (s >= 2) {
            this.moduloField = durationField2;
            return;
        }
        throw new IllegalArgumentException("The effective range must be at least 2");
    }

    @Override
    public int get(long j) {
        if (j >= 0) {
            return (int) ((j / this.unitMillis) % this.range);
        }
        // Shifts negative instants so the value still falls in 0 to range-1. With unit 1000 and
        // range 60, j = -1 gives 59 and j = -1001 gives 58.
        return this.range - 1 + ((int) (((j + 1) / this.unitMillis) % this.range));
    }

    @Override
    public int getMaximumValue() {
        return this.range - 1;
    }

    @Override
    public DurationField getRangeDurationField() {
        return this.moduloField;
    }

    @Override
    public long set(long j, int i) {
        KoinExtensions.verifyValueBounds(this, i, 0, this.range - 1);
        // Moves the instant by the difference in units: changing value 10 to 15 adds 5 units.
        return ((i - get(j)) * this.unitMillis) + j;
    }
}
