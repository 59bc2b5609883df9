/*
 * Tree value holding child values in order; equality and hash follow the list, so two composites
 * with equal children in the same order are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeValue extends JsonTreeValue implements Iterable<JsonTreeValue> {
    public final List<JsonTreeValue> values = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        return o == this || ((o instanceof CompositeValue) && ((CompositeValue) o).values.equals(this.values));
    }

    @Override
    public String asString() {
        // Only a single-element composite converts to a string, by delegating to that element;
        // zero or two or more elements throw IllegalStateException.
        if (this.values.size() != 1) {
            throw new IllegalStateException();
        }
        return this.values.get(0).asString();
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public Iterator<JsonTreeValue> iterator() {
        return this.values.iterator();
    }
}
