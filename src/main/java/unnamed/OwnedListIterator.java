/*
 * ListIterator over the list held by an OwnedList, built on DelegatingIterator. Every operation
 * first calls validateIterator and then forwards to the wrapped list iterator. add also calls
 * zzbe.f with the owner's multimap, and it calls addToMap on the owner when the owner was empty
 * before the insert.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbe;

import java.util.List;
import java.util.ListIterator;

public final class OwnedListIterator extends DelegatingIterator implements ListIterator {
    public final OwnedList owner;

    public OwnedListIterator(OwnedList owner) {
        super(owner);
        this.owner = owner;
    }

    public OwnedListIterator(OwnedList owner, int i) {
        // Starts at index i of the owner's delegate, which the cast requires to be a List.
        super(owner, ((List)owner.delegate).listIterator(i));
        this.owner = owner;
    }

    @Override
    public final void add(Object o) {
        // Emptiness is checked before the insert, because afterwards the owner is never empty and
        // the first-element case could not be detected.
        boolean empty = owner.isEmpty();
        validateIterator();

        ((ListIterator)this.delegateIterator).add(o);
        zzbe.f(owner.multimap);
        // addToMap runs only for the first element, for example when adding to an empty owner;
        // later adds skip it.
        if (empty) {
            owner.addToMap();
        }
    }

    @Override
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator)this.delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator)this.delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        validateIterator();
        return ((ListIterator)this.delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator)this.delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object o) {
        validateIterator();
        ((ListIterator)this.delegateIterator).set(o);
    }
}
