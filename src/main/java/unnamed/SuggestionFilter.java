/*
 * Runs search-suggestion queries for a SuggestionsAdapter and swaps the resulting cursor into the
 * adapter when results are published. The owner is stored as a SuggestionsOwner but cast to
 * SuggestionsAdapter or SuggestionsCursorHolder at each use. A different implementation would
 * therefore fail with ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

import java.util.Objects;

public class SuggestionFilter extends Filter {

    public interface SuggestionsOwner {
    }

    public SuggestionsOwner listener;

    public SuggestionFilter(SuggestionsOwner suggestionsOwner) {
        this.listener = suggestionsOwner;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        // Each result row is turned into text by the adapter's c.
        return ((SuggestionsAdapter) this.listener).c((Cursor) obj);
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        String query;
        SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) this.listener;
        Objects.requireNonNull(suggestionsAdapter);
        // A null constraint is queried as the empty string.
        if (charSequence == null) {
            query = "";
        } else {
            query = charSequence.toString();
        }
        // 0 is View.VISIBLE. If either the view or its window is not visible, no query runs and
        // the result is empty.
        if (suggestionsAdapter.x.getVisibility() != 0 || suggestionsAdapter.x.getWindowVisibility() != 0) {
            cursor = null;
        } else {
            try {
                // The adapter's y field is passed along with a limit of 50 suggestions.
                cursor = suggestionsAdapter.g(suggestionsAdapter.y, query, 50);
                if (cursor != null) {
                    // The count is taken here during filtering, before the results are assembled.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A RuntimeException from the query is logged and treated as having no results.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }
        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        SuggestionsOwner suggestionsOwner = this.listener;
        Cursor currentCursor = ((SuggestionsCursorHolder) suggestionsOwner).cursor;
        Object obj = filterResults.values;
        // The adapter's b is called only for a new non-null cursor. A null result or the same
        // cursor leaves the current one in place.
        if (obj != null && obj != currentCursor) {
            ((SuggestionsAdapter) suggestionsOwner).b((Cursor) obj);
        }
    }
}
