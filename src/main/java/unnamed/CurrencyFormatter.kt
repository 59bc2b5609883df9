/*
 * Formats amounts as currency strings for a given locale and ISO currency code, defaulting to
 * English, the Philippines and PHP. Each call builds a fresh NumberFormat. The locale's currency
 * symbol is stripped and the currency code is put in front instead. The separator getters report
 * what that format uses.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formating Currency.
 */
class CurrencyFormatter {

    fun formatCurrency(value: Double?,
                       language: String = "en",
                       country: String = "PH",
                       currency: String = "PHP",
                       variant: String = "",
                       showCurrency: Boolean = true): String {
        // A null value yields an empty string, never an exception.
        var formattedBalance = ""
        if (value != null) {
            val currencyFormat = getCurrencyFormat(language, country, currency, variant)
            // The symbol is read before formatting so it can be removed afterwards. For example,
            // 1234.5 formats with the symbol, becomes "1,234.50" and then "PHP 1,234.50".
            val prefix = (currencyFormat as? DecimalFormat)?.decimalFormatSymbols?.currencySymbol

            formattedBalance = currencyFormat.format(value)

            prefix?.let {
                formattedBalance = formattedBalance.replace(it, "")
            }

            if (showCurrency) {
                formattedBalance = "$currency $formattedBalance"
            }
        }
        return formattedBalance
    }

    fun formatCurrencyWithCode(value: Double?,
                               language: String = "en",
                               country: String = "PH",
                               currency: String = "PHP",
                               variant: String = ""): String {
        // The grouping separator is looked up with the default arguments, not the ones passed in.
        // "PHP 1,234.50" becomes "PHP 1234.50" and then "1234.50".
        return formatCurrency(value, language, country, currency, variant)
                .replace(getGroupingSeparator().toString(), "")
                .removePrefix("$currency ")
    }

    /**
     * Get the decimal separator.
     */
    fun getDecimalSeparator(language: String = "en",
                            country: String = "PH",
                            currency: String = "PHP",
                            variant: String = ""): Char {
        val currencyFormat = getCurrencyFormat(language, country, currency, variant)
        // Falls back to '.' when the format is not a DecimalFormat.
        return (currencyFormat as? DecimalFormat)?.decimalFormatSymbols?.decimalSeparator ?: '.'
    }

    /**
     * Get the grouping separator.
     */
    fun getGroupingSeparator(language: String = "en",
                             country: String = "PH",
                             currency: String = "PHP",
                             variant: String = ""): Char {
        val currencyFormat = getCurrencyFormat(language, country, currency, variant)
        return (currencyFormat as? DecimalFormat)?.decimalFormatSymbols?.groupingSeparator ?: ','
    }

    private fun getCurrencyFormat(language: String,
                                  country: String,
                                  currency: String,
                                  variant: String): NumberFormat {
        val locale = Locale(language, country, variant)
        val currencyFormat = NumberFormat.getCurrencyInstance(locale)

        // Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO
        // 4217 currency.
        currencyFormat.currency = Currency.getInstance(currency)

        return currencyFormat
    }
}
