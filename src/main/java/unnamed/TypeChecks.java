/*
 * Kotlin-style runtime type checks. asMutableMap and checkFunctionArity validate an object and
 * return it. On a mismatch, throwClassCast raises a ClassCastException whose stack trace is passed
 * to Intrinsics.sanitizeStackTrace with this class's name.
 */
package unnamed;

import java.util.Map;

public class TypeChecks {
    public static Map asMutableMap(Object o) {
        // Objects marked with KotlinMapMarker are rejected even if they implement Map.
        // throwClassCast always throws, so the statement after it is never reached.
        if (o instanceof KotlinMapMarker) {
            throwClassCast(o, "kotlin.collections.MutableMap");
            throw null;
        }
        // A null argument passes the cast and is returned as null. A non-Map argument throws
        // ClassCastException after its stack trace is sanitized.
        try {
            return (Map)o;
        } catch (ClassCastException e) {
            Intrinsics.sanitizeStackTrace(e, TypeChecks.class.getName());
            throw e;
        }
    }

    /**
     * Returns its argument unchanged when isFunctionOfArity holds, for example a TwoArgFunction
     * checked with arity 2.
     */
    public static Object checkFunctionArity(Object o, int arity) {
        if (!isFunctionOfArity(o, arity)) {
            throwClassCast(o, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
        return o;
    }

    /**
     * Only Result2 instances can match; null and anything else give false. SizedFunction is
     * checked first, so its size() wins over any fixed-arity interface it also implements. The
     * other types map to the counts in this chain exactly as written, so a Function9 counts as 8
     * and a Function102 as 10. A Result2 that matches none of them gets -1.
     */
    public static boolean isFunctionOfArity(Object o, int arity) {
        int functionArity;
        if (o instanceof Result2) {
            if (o instanceof SizedFunction) {
                functionArity = ((SizedFunction)o).size();
            } else if (o instanceof ResultSupplier) {
                functionArity = 0;
            } else if (o instanceof ResultMapper) {
                functionArity = 1;
            } else if (o instanceof TwoArgFunction) {
                functionArity = 2;
            } else if (o instanceof TriFunction) {
                functionArity = 3;
            } else if (o instanceof FourArgFunction) {
                functionArity = 4;
            } else if (o instanceof Invoke5) {
                functionArity = 5;
            } else if (o instanceof SixParamFunction) {
                functionArity = 6;
            } else if (o instanceof SevenParamFunction) {
                functionArity = 7;
            } else if (o instanceof Function9) {
                functionArity = 8;
            } else if (o instanceof Function10) {
                functionArity = 9;
            } else if (o instanceof Function102) {
                functionArity = 10;
            } else if (o instanceof Function11) {
                functionArity = 11;
            } else if (o instanceof Function12) {
                functionArity = 12;
            } else if (o instanceof Function13) {
                functionArity = 13;
            } else if (o instanceof Function14) {
                functionArity = 14;
            } else if (o instanceof Function15) {
                functionArity = 15;
            } else if (o instanceof Function16) {
                functionArity = 16;
            } else if (o instanceof Function17) {
                functionArity = 17;
            } else if (o instanceof Function18) {
                functionArity = 18;
            } else if (o instanceof Function19) {
                functionArity = 19;
            } else if (o instanceof Function20) {
                functionArity = 20;
            } else if (o instanceof Function21) {
                functionArity = 21;
            } else if (o instanceof Function22) {
                functionArity = 22;
            } else {
                functionArity = -1;
            }

            return functionArity == arity;
        } else {
            return false;
        }
    }

    public static void throwClassCast(Object from, String to) {
        // A null argument appears as "null" in the message instead of a class name.
        String typeName = from == null ? "null" : from.getClass().getName();
        ClassCastException exception = new ClassCastException(StringUtils.concat(typeName, " cannot be cast to ", to));
        Intrinsics.sanitizeStackTrace(exception, TypeChecks.class.getName());
        throw exception;
    }
}
