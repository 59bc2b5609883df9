/*
 * Reads and writes byte, boolean, float and double fields through the vx2 base, choosing one of
 * wx2's two access paths by the static flag wx2.i. Floats and doubles are stored as their raw bit
 * patterns through the base's k, l, m and n.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends vx2 {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void a(Object obj, long j, byte b) {
        if (wx2.i) {
            wx2.c(obj, j, b);
        } else {
            wx2.d(obj, j, b);
        }
    }

    @Override
    public final boolean b(Object obj, long j) {
        if (wx2.i) {
            return wx2.q(obj, j);
        }
        return wx2.r(obj, j);
    }

    @Override
    public final void c(Object obj, long j, boolean z) {
        if (wx2.i) {
            // Booleans are stored as the bytes 1 and 0.
            wx2.c(obj, j, z ? (byte) 1 : 0);
        } else {
            wx2.d(obj, j, z ? (byte) 1 : 0);
        }
    }

    @Override
    public final float d(Object obj, long j) {
        // The round trip is exact at the bit level; for example, 1.0f is stored as the int
        // 0x3F800000.
        return Float.intBitsToFloat(k(obj, j));
    }

    @Override
    public final void e(Object obj, long j, float f) {
        l(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final double f(Object obj, long j) {
        return Double.longBitsToDouble(m(obj, j));
    }

    @Override
    public final void g(Object obj, long j, double d) {
        // NaN payloads are folded by doubleToLongBits, so every NaN is written with one bit
        // pattern.
        n(obj, j, Double.doubleToLongBits(d));
    }
}
