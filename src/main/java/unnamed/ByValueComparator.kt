package unnamed

/** Sorts the promos ascending by their order; ties keep their input order. */
class ByValueComparator : Comparator<PromoMessageModel> {
    override fun compare(o1: PromoMessageModel, o2: PromoMessageModel): Int = compareValues(o1.order, o2.order)
}
