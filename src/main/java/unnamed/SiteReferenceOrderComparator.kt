/*
 * Orders site reference items by ascending orderNo. If orderNo is nullable, compareValues sorts
 * nulls first.
 */
package unnamed

import com.jalmevex.networkingmodel.sites.SiteReferencesResponseItem
import java.util.Comparator

class SiteReferenceOrderComparator : Comparator<SiteReferencesResponseItem> {

    override fun compare(o1: SiteReferencesResponseItem, o2: SiteReferencesResponseItem): Int {
        return compareValues(o1.orderNo, o2.orderNo)
    }
}
