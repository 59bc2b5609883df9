/*
 * Walks the bytes of a zzjd in order, from index 0 up to the size captured at construction.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjd;

import java.util.NoSuchElementException;

public final class CursorByteIterator extends uu2 {
    public final zzjd source;
    public int position = 0;
    public final int size;

    public CursorByteIterator(zzjd bytes) {
        this.source = bytes;
        // The length is read once here and fixes where iteration ends.
        this.size = bytes.g();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte a() {
        int i = this.position;
        // Past the end it throws NoSuchElementException instead of reading beyond the size.
        if (i < this.size) {
            this.position = i + 1;
            return this.source.e(i);
        }
        throw new NoSuchElementException();
    }
}
