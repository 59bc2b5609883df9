/*
 * A JSON scalar holding a non-null Boolean, Number or String. Equality and hashing treat integral
 * numbers by their long value and other numbers by their double value; anything else falls back to
 * the stored object's equals. numberValue turns a String into a lazily parsed number, so text and
 * numeric values share the numeric accessors.
 */
package unnamed;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;
import java.util.Objects;

public final class ScalarValue extends JsonValue {

    public final Object value;

    public ScalarValue(Boolean bool) {
        // Each constructor rejects null, so value always holds one of the three types.
        Objects.requireNonNull(bool);
        value = bool;
    }

    public ScalarValue(Number number) {
        Objects.requireNonNull(number);
        value = number;
    }

    public ScalarValue(String string) {
        Objects.requireNonNull(string);
        value = string;
    }

    /**
     * True only for BigInteger, Long, Integer, Short and Byte. Double, Float, strings and lazily
     * parsed numbers give false.
     */
    public static boolean isIntegral(final ScalarValue ourValue) {
        if (ourValue.value instanceof Number) {
            final Number num = (Number) ourValue.value;

            return num instanceof BigInteger || num instanceof Long || num instanceof Integer
                    || num instanceof Short || num instanceof Byte;
        }
        return false;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }

        final ScalarValue that = (ScalarValue) other;

        if (value == null) {
            return that.value == null;
        }

        // Integer 5 and Long 5 are equal because both become 5L.
        if (isIntegral(this) && isIntegral(that)) {
            return this.numberValue().longValue() == that.numberValue().longValue();
        } else if (value instanceof Number && that.value instanceof Number) {
            final double a = this.numberValue().doubleValue();
            final double b = that.numberValue().doubleValue();

            return a == b || Double.isNaN(a) && Double.isNaN(b);
        } else {
            // A String and a Number never match here; for example, "5" does not equal Integer 5.
            return value.equals(that.value);
        }
    }

    @Override
    public String asString() {
        if (value instanceof Number) {
            // Numbers go through numberValue, and the stored String is returned as it is.
            return numberValue().toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            return (String) value;
        }
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        long value2;

        if (isIntegral(this)) {
            value2 = this.numberValue().longValue();
        } else if (value instanceof Number) {
            // Non-integral numbers hash from the double's bit pattern.
            value2 = Double.doubleToLongBits(this.numberValue().doubleValue());
        } else {
            return value.hashCode();
        }

        // The upper and lower 32 bits are folded together; for example, 5L gives 5.
        return (int) (value2 ^ (value2 >>> 32));
    }

    public boolean booleanValue() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }

        // Non-Boolean values are parsed from their text: only "true", in any letter case, gives
        // true, so the number 1 gives false.
        return Boolean.parseBoolean(asString());
    }

    public Number numberValue() {
        // Strings are wrapped so parsing waits until a numeric method is called; a Boolean value
        // throws ClassCastException here.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }
}
