/*
 * List of strings whose backing entries may be a String, a zzjd or a byte array, decoded to String
 * only when read. get() writes the decoded String back into the list when the source qualifies, so
 * later reads skip decoding. Every structural mutator first calls ensureIsMutable and then
 * increments modCount.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjd;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList implements RandomAccess, LazyStringList {
    /**
     * Shared instance with a capacity of 10, marked immutable during class initialization, so
     * ensureIsMutable treats it as frozen.
     */
    public static final LazyStringArrayList EMPTY_INSTANCE;
    public final List<Object> list;

    static {
        LazyStringArrayList lazyStringArrayList = new LazyStringArrayList(10);
        EMPTY_INSTANCE = lazyStringArrayList;
        lazyStringArrayList.isMutable = false;
    }

    public LazyStringArrayList() {
        this(10);
    }

    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    public final boolean addAll(int i, Collection collection) {
        ensureIsMutable();
        // Another lazy list is copied through an unmodifiable view of its raw entries, so its byte
        // entries are added as they are, without decoding.
        if (collection instanceof LazyStringList) {
            collection = ((LazyStringList) collection).asUnmodifiableList();
        }
        boolean addAll = this.list.addAll(i, collection);
        this.modCount++;
        return addAll;
    }

    public final void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    /**
     * Decodes one raw entry. A zzjd whose g() is 0 yields an empty string without calling p; any
     * other entry that is not a String or zzjd must be a byte array, or the cast throws.
     */
    public static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        Charset charset;
        if (obj instanceof zzjd) {
            zzjd zzjd = (zzjd) obj;
            charset = Utf8Utils.charset;
            if (zzjd.g() == 0) {
                return "";
            }
            return zzjd.p(charset);
        }
        byte[] bArr = (byte[]) obj;
        charset = Utf8Utils.charset;
        return new String(bArr, Utf8Utils.charset);
    }

    public final List asUnmodifiableList() {
        return Collections.unmodifiableList(this.list);
    }

    public final String get(int i) {
        String str;
        Object obj = this.list.get(i);
        Charset charset;
        if (obj instanceof String) {
            return (String) obj;
        } else if (obj instanceof zzjd) {
            zzjd zzjd = (zzjd) obj;
            charset = Utf8Utils.charset;
            if (zzjd.g() == 0) {
                str = "";
            } else {
                str = zzjd.p(charset);
            }
            // The decoded string replaces the zzjd only when r() is true; otherwise each read
            // decodes the entry again.
            if (zzjd.r()) {
                this.list.set(i, str);
            }
            return str;
        } else {
            byte[] bArr = (byte[]) obj;
            charset = Utf8Utils.charset;
            String str2 = new String(bArr, Utf8Utils.charset);
            // Cache the decoded string only when the bytes are valid UTF-8
            if (Utf8Checker.processor.isValid(bArr, 0, bArr.length)) {
                this.list.set(i, str2);
            }
            return str2;
        }
    }

    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    /**
     * Returns this list itself when it is already immutable, and a wrapping view only while it is
     * mutable.
     */
    public final LazyStringList getUnmodifiableView() {
        if (this.isMutable) {
            return new UnmodifiableLazyStringList(this);
        }
        return this;
    }

    /**
     * Stores the zzjd as it is; decoding waits until it is read.
     */
    public final void addByteString(zzjd zzjd) {
        ensureIsMutable();
        this.list.add(zzjd);
        this.modCount++;
    }

    /**
     * Returns the removed entry in decoded form, whatever form it was stored in.
     */
    public final Object remove(int i) {
        ensureIsMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        return asString(remove);
    }

    /**
     * set is not a structural change, so modCount is left as it is; the replaced entry is returned
     * decoded.
     */
    public final Object set(int i, Object obj) {
        String str = (String) obj;
        ensureIsMutable();
        return asString(this.list.set(i, str));
    }

    public final int size() {
        return this.list.size();
    }

    /**
     * The capacity must be at least the current size; for example, a list of 3 copied with
     * capacity 2 throws. Raw entries are copied without decoding.
     */
    public final Codec mutableCopyWithCapacity(int i) {
        if (i >= size()) {
            ArrayList<Object> arrayList = new ArrayList<>(i);
            arrayList.addAll(this.list);
            return new LazyStringArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    public LazyStringArrayList(int i) {
        this(new ArrayList<>(i));
    }

    /**
     * The given list becomes the backing store directly, so the caller must not keep changing it.
     */
    public LazyStringArrayList(ArrayList<Object> arrayList) {
        this.list = arrayList;
    }

    /**
     * Appends by inserting at index size(), which reuses the indexed addAll path.
     */
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }
}
