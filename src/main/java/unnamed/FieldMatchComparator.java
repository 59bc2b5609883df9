/*
 * Sorting matches with this puts the highest score first.
 */
package unnamed;

import java.util.Comparator;

/** Orders label matches best first. */
public final class FieldMatchComparator implements Comparator<FieldMatch> {
    @Override
    public int compare(FieldMatch first, FieldMatch second) {
        // Swapped arguments reverse Float's ascending order, so a NaN score sorts before all
        // others.
        return Float.compare(second.score, first.score);
    }
}
