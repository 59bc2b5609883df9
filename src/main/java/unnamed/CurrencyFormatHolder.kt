/*
 * Holds one CurrencyFormatter instance for code that needs currency formatting.
 */
package unnamed

class CurrencyFormatHolder(val currencyFormatter: CurrencyFormatter)
