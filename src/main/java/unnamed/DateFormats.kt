/*
 * Shared Joda-Time formatters and String and LocalDate extensions that convert between ISO-style
 * date text and display text. The parsing helpers build a new formatter from the pattern on each
 * call and throw IllegalArgumentException when the text does not match the whole pattern. The
 * display formatters fix Locale.US, so month names stay English whatever the device locale.
 */
package unnamed

import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * No locale is set here, but the pattern is all numeric, so no month names are printed.
 */
internal val monthDayYearFormat = DateTimeFormat.forPattern("MM/dd/yyyy")!!

internal val monthDayFormat: DateTimeFormatter = DateTimeFormat
        .forPattern("MMMM dd").withLocale(Locale.US)
internal val dayMonthAbbrevYearTimeFormat: DateTimeFormatter = DateTimeFormat
        .forPattern("dd MMM yyyy (hh:mmaa)").withLocale(Locale.US)
internal val dayMonthAbbrevYearFormat: DateTimeFormatter = DateTimeFormat
        .forPattern("dd MMM yyyy").withLocale(Locale.US)
internal val dayMonthYearFormat: DateTimeFormatter = DateTimeFormat
        .forPattern("dd MMMM yyyy").withLocale(Locale.US)
/**
 * Alias for dayMonthYearFormat, so both names print the full month name.
 */
internal val dayMonthFullYearFormat get() = dayMonthYearFormat

internal fun String.formatIsoDate(format: DateTimeFormatter): String {
    val rawDate = DateTimeFormat.forPattern("yyyy-MM-dd")
            .parseDateTime(this)
    return format.print(rawDate)
}

internal fun String.formatIsoDateDefault(format: DateTimeFormatter = dayMonthAbbrevYearFormat) = formatIsoDate(format)

internal fun LocalDate.formatMonthDayYear(): String = monthDayYearFormat.print(this)

internal fun String.parseDateTime(pattern: String) = DateTimeFormat.forPattern(pattern).parseDateTime(this)

internal fun String.parseDateTimeDefault(pattern: String = "yyyy-MM-dd") = parseDateTime(pattern)

internal fun String.parseLocalDate(pattern: String) = LocalDate.parse(this, DateTimeFormat.forPattern(pattern))

/**
 * The default pattern has whole seconds and no zone or fraction, so input with milliseconds or an
 * offset fails to parse.
 */
internal fun String.formatDateTime(
        format: DateTimeFormatter, pattern: String = "yyyy-MM-dd'T'HH:mm:ss"
): String = format.print(parseDateTime(pattern))

internal fun LocalDate.toIsoDateString(): String {
    return toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
}
