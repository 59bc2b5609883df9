/*
 * Orders ScanSource.Entry objects by name using String compareTo through one shared instance;
 * other argument types throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ByNameComparator implements Comparator {
    public final static ByNameComparator INSTANCE = new ByNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((ScanSource.Entry) obj).getName().compareTo(((ScanSource.Entry) obj2).getName());
    }
}
