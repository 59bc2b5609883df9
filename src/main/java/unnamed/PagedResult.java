/*
 * Holds a page's item list and its offset in final fields. An abstract callback type delivers
 * either a page result or an error, with the page number and a retry flag.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A loaded page of items together with its offset.
 *
 * @param <T> type of the loaded items
 */
public class PagedResult<T> {
    /**
     * Two separate empty results, each with offset 0; as distinct objects they are not equal by
     * reference.
     */
    public static final PagedResult EMPTY = new PagedResult(Collections.emptyList(), 0);
    public static final PagedResult EMPTY_ALT = new PagedResult(Collections.emptyList(), 0);
    public final List<T> items;
    public final int offset;

    public abstract static class PagedCallback<T> {
        public abstract void onError(int pageNumber, Throwable error, boolean canRetry);

        public abstract void onResult(int pageNumber, PagedResult<T> result);
    }

    @Override
    public String toString() {
        // After the prefix built by StringUtils.beginList, the text holds the items, a fixed 0 and
        // the offset.
        StringBuilder sb = StringUtils.beginList("Result ", 0, ", ");
        sb.append(items).append(", ");
        sb.append(0);
        sb.append(", offset ").append(offset);
        return sb.toString();
    }

    public PagedResult(List<T> list, int itemStart, int itemEnd, int offset) {
        this.items = list;
        this.offset = offset;
    }

    public PagedResult(List<T> list, int offset) {
        this.items = list;
        this.offset = offset;
    }
}
