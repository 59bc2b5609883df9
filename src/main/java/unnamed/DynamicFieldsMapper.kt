/*
 * Converts dynamic form field values, keyed by field model, into a map keyed by field code and
 * into display strings ordered by orderNo. A dictionary field stores an option index, which both
 * methods look up.
 */
package unnamed

import com.jalmevex.mobile.domain.payments.DynamicFieldType
import org.joda.time.format.DateTimeFormat

class DynamicFieldsMapper {

    fun toNamedValues(dynamicFieldsValues: Map<DynamicFieldModel, String?>): Map<String, String?> {
        return dynamicFieldsValues
            .mapValues {
                when (it.key.type) {
                    // The index picks an option, e.g. "2" gives options[2].value. Blank input
                    // stays null, and non-numeric text throws NumberFormatException from toInt.
                    DynamicFieldType.DICTIONARY -> it.value
                        ?.takeIf { value -> value.isNotBlank() }
                        ?.let { value ->
                            it.key.options?.get(value.toInt())?.value
                        }
                    DynamicFieldType.DATE -> it.value
                        ?.takeIf { value -> value.isNotBlank() }
                        ?.parseDateTime("MM/dd/yyyy")
                        ?.toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
                    else -> it.value
                }
            }
            .mapKeys { it.key.code }
    }

    fun resolveValues(dynamicFieldsValues: Map<DynamicFieldModel, String?>): Map<DynamicFieldModel, String> {
        // toMap keeps the sorted order because it builds a LinkedHashMap, so callers iterate the
        // fields by orderNo.
        return dynamicFieldsValues
            .toList()
            .sortedWith(FieldNameComparator())
            .toMap()
            .mapValues {
                // Yields the chosen option's name instead of its value. Null or blank input ends
                // as an empty string.
                when (it.key.type) {
                    DynamicFieldType.DICTIONARY -> it.value
                        ?.takeIf { value -> value.isNotBlank() }
                        ?.let { value ->
                            it.key.options?.get(value.toInt())?.name
                        }
                    else -> it.value
                }.orEmpty()
            }

    }

    class FieldNameComparator : Comparator<Pair<DynamicFieldModel, String?>> {
        override fun compare(o1: Pair<DynamicFieldModel, String?>, o2: Pair<DynamicFieldModel, String?>): Int =
            compareValues(o1.first.orderNo, o2.first.orderNo)

    }
}
