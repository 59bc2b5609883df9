/*
 * Parses a formatted amount string into a Double, or null when it cannot be parsed.
 */
package unnamed

class CurrencyAmountParser(currencyFormatter: CurrencyFormatter) {

    private val groupingSeparator = currencyFormatter.groupingSeparator().toString()
    private val decimalSeparator = currencyFormatter.decimalSeparator().toString()

    /**
     * For example, with ',' grouping and '.' decimal, "1,234.5" becomes 1234.5.
     */
    fun parseAmount(decimalNumber: String) = decimalNumber
        .replace(decimalSeparator, ".")
        .replace(groupingSeparator, "")
        .toDoubleOrNull()
}
