/*
 * Freezes another PagedList at one moment. It copies pagedList.d inside a ListSnapshot, passes the
 * source's a, b and c to the superclass, and records the results of r(), u() and s() along with q.
 * The overrides return these recorded values, v() and w() report true, and m and z ignore their
 * calls, so the snapshot never changes.
 */
package unnamed;

import androidx.paging.PagedList;

import java.util.Objects;

public class SnapshotPagedList<T> extends PagedList<T> {
    public final DataSource<?, T> dataSource;
    public final boolean contiguous;
    public final Object lastKey;

    public SnapshotPagedList(PagedList<T> pagedList) {
        // requireNonNull makes construction fail with a NullPointerException when the source's d
        // is null.
        super(new ListSnapshot<>(Objects.requireNonNull(pagedList.d)), pagedList.a,
                pagedList.b, pagedList.c);
        dataSource = pagedList.r();
        contiguous = pagedList.u();
        q = pagedList.q;
        lastKey = pagedList.s();
    }

    @Override
    public DataSource<?, T> r() {
        return dataSource;
    }

    @Override
    public Object s() {
        return lastKey;
    }

    @Override
    public boolean u() {
        return contiguous;
    }

    @Override
    public boolean v() {
        return true;
    }

    @Override
    public boolean w() {
        return true;
    }

    @Override
    public void m(PagedList<T> pagedList,
                  b callback) {
        // Do nothing.
    }

    @Override
    public void z(int index) {
        // Do nothing.
    }
}
