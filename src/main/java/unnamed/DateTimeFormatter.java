/*
 * Parses text into instants and prints instants or partials, leaving the field work to an
 * InternalParser and an InternalPrinter and supplying the locale, chronology, zone, default year
 * and pivot year. Every setting is final: each with* method returns this when nothing changes and
 * a new formatter otherwise. Parsing and instant printing pick their chronology through
 * selectChronology. A formatter without a parser or printer fails only when the matching operation
 * is called.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

public class DateTimeFormatter {
	public final InternalPrinter printer;
	public final InternalParser parser;
	public final Locale locale;
	public final boolean offsetParsed;
	public final TimeChronology chronology;
	public final DateTimeZone zone;
	public final Integer defaultYear;
	public final int pivotYear;

	/**
	 * Leaves every option unset except pivotYear, which becomes 2000.
	 */
	public DateTimeFormatter(InternalPrinter printer, InternalParser parser) {
		this.printer = printer;
		this.parser = parser;
		this.locale = null;
		this.offsetParsed = false;
		this.chronology = null;
		this.zone = null;
		this.defaultYear = null;
		this.pivotYear = 2000;
	}

	public TextParser getParser() {
		return ParserAdapter.of(this.parser);
	}

	public DateTimeFormatter(InternalPrinter printer, InternalParser parser, Locale locale, boolean offsetParsed, TimeChronology chronology, DateTimeZone zone, Integer defaultYear, int pivotYear) {
		this.printer = printer;
		this.parser = parser;
		this.locale = locale;
		this.offsetParsed = offsetParsed;
		this.chronology = chronology;
		this.zone = zone;
		this.defaultYear = defaultYear;
		this.pivotYear = pivotYear;
	}

	public DateTime parseDateTime(String text) {
		InternalParser activeParser = this.requireParser();
		TimeChronology chrono = this.selectChronology((TimeChronology) null);
		ParseBucket bucket = new ParseBucket(0L, chrono, this.locale, this.defaultYear, this.pivotYear);
		int position = activeParser.parseInto(bucket, text, 0);
		// parseInto returns the position after the consumed text, or its bitwise complement on
		// failure; for example, a failure at index 3 comes back as -4, and ~(-4) restores 3 for
		// the error message.
		if (position >= 0) {
			// A non-negative position short of the text length means input was left over (for
			// example, a stop at 10 in an 11-character string), and it also falls through to the
			// exception at that position.
			if (position >= text.length()) {
				long millis = bucket.computeMillis(true, text);
				// A parsed offset takes precedence only when offsetParsed is set; otherwise a
				// parsed zone, if any, replaces the chronology's zone.
				if (this.offsetParsed && bucket.offset != null) {
					chrono = chrono.withZone(DateTimeZone.e(bucket.offset));
				} else if (bucket.zone != null) {
					chrono = chrono.withZone(bucket.zone);
				}

				DateTime dateTime = new DateTime(millis, chrono);
				// A zone set on the formatter overrides any parsed zone; the DateTime is rebuilt
				// only when the rezoned chronology is a different object.
				if (this.zone != null) {
					TimeChronology zoned = TimeUtils.getChronology(dateTime.j().withZone(this.zone));
					if (zoned != dateTime.j()) {
						dateTime = new DateTime(dateTime.n(), zoned);
					}
				}

				return dateTime;
			}
		} else {
			position = ~position;
		}

		throw new IllegalArgumentException(ErrorMessages.createErrorMessage(text, position));
	}

	public long parseMillis(String text) {
		InternalParser activeParser = this.requireParser();
		// Passing this.chronology gives the same result as passing null, because selectChronology
		// substitutes it whenever it is set.
		TimeChronology chrono = this.selectChronology(this.chronology);
		ParseBucket bucket = new ParseBucket(0L, chrono, this.locale, this.defaultYear, this.pivotYear);
		int position = activeParser.parseInto(bucket, text, 0);
		if (position >= 0) {
			if (position >= text.length()) {
				// Returns computeMillis directly, without the zone handling that parseDateTime
				// applies to its DateTime.
				return bucket.computeMillis(true, text);
			}
		} else {
			position = ~position;
		}

		throw new IllegalArgumentException(ErrorMessages.createErrorMessage(text.toString(), position));
	}

	public String printInstant(ReadableInstantLike instant) {
		// The printer's length estimate sizes the builder; a formatter without a printer throws
		// here, before anything is printed.
		StringBuilder builder = new StringBuilder(this.requirePrinter().estimatePrintedLength());

		try {
			TimeUtils.Provider provider = TimeUtils.DEFAULT_PROVIDER;
			long millis = instant.getMillis();
			TimeChronology chrono = instant.getChronology();
			// An instant without a chronology is printed with ISOChronology.X().
			chrono = chrono == null ? ISOChronology.X() : chrono;
			this.printTo2(builder, millis, chrono);
		} catch (IOException e) {
			// a StringBuilder does not throw
		}

		return builder.toString();
	}

	public String printPartial(ReadablePartialLike partial) {
		StringBuilder builder = new StringBuilder(this.requirePrinter().estimatePrintedLength());

		try {
			// Partials go straight to the printer with only the locale; selectChronology and zone
			// adjustment are not applied.
			this.requirePrinter().printTo(builder, partial, this.locale);
		} catch (IOException e) {
			// a StringBuilder does not throw
		}

		return builder.toString();
	}

	public final void printTo2(Appendable buf, long instantMillis, TimeChronology chrono) throws IOException {
		InternalPrinter activePrinter = this.requirePrinter();
		TimeChronology selected = this.selectChronology(chrono);
		DateTimeZone printZone = selected.getZone();
		// The result of n for this instant is added to the instant to form the adjusted millis
		// that the printer receives.
		int offset = printZone.n(instantMillis);
		long adjusted = instantMillis + (long) offset;
		// Detects signed overflow: the sum's sign differs from the instant's sign while the
		// instant and the offset share a sign. For example, Long.MAX_VALUE - 1000 plus 3600000
		// wraps to a negative value, so a_4, a zero offset and the raw instant are used.
		if ((instantMillis ^ adjusted) < 0L && (instantMillis ^ (long) offset) >= 0L) {
			// The local time overflowed; print in UTC instead
			printZone = DateTimeZone.a_4;
			offset = 0;
			adjusted = instantMillis;
		}

		// The printer gets the already-adjusted millis and the chronology from selected.withUTC(),
		// plus the offset and zone it should display.
		activePrinter.printTo(buf, adjusted, selected.withUTC(), offset, printZone, this.locale);
	}

	/**
	 * Both parse methods call this first, so a formatter built without a parser fails before a
	 * bucket is created.
	 */
	public final InternalParser requireParser() {
		InternalParser activeParser = this.parser;
		if (activeParser == null) {
			throw new UnsupportedOperationException("Parsing not supported");
		} else {
			return activeParser;
		}
	}

	public final InternalPrinter requirePrinter() {
		InternalPrinter activePrinter = this.printer;
		if (activePrinter == null) {
			throw new UnsupportedOperationException("Printing not supported");
		} else {
			return activePrinter;
		}
	}

	/**
	 * Order matters: after the argument passes through TimeUtils.getChronology, a set formatter
	 * chronology replaces it outright, and only then is the formatter's zone applied, so a set
	 * zone wins over the zone of either chronology.
	 */
	public final TimeChronology selectChronology(TimeChronology preferredChronology) {
		preferredChronology = TimeUtils.getChronology(preferredChronology);
		if (this.chronology != null) {
			preferredChronology = this.chronology;
		}

		if (this.zone != null) {
			preferredChronology = preferredChronology.withZone(this.zone);
		}

		return preferredChronology;
	}

	public DateTimeFormatter withChronology(TimeChronology newChronology) {
		// Compares by reference, so an equal but distinct chronology still produces a new
		// formatter.
		return this.chronology == newChronology ? this : new DateTimeFormatter(this.printer, this.parser, this.locale, this.offsetParsed, newChronology, this.zone, this.defaultYear, this.pivotYear);
	}

	public DateTimeFormatter withLocale(Locale locale) {
		// Returns this when the locales are the same object or are equal; a null argument matches
		// only a null current locale.
		return locale == this.locale || locale != null && locale.equals(this.locale) ? this : new DateTimeFormatter(this.printer, this.parser, locale, this.offsetParsed, this.chronology, this.zone, this.defaultYear, this.pivotYear);
	}

	public DateTimeFormatter withZoneUTC() {
		DateTimeZone utc = DateTimeZone.a_4;
		// Besides switching the zone to a_4, the copy turns offsetParsed off, so parseDateTime
		// then ignores parsed offsets. When the zone is already that object, this is returned
		// unchanged.
		return this.zone == utc ? this : new DateTimeFormatter(this.printer, this.parser, this.locale, false, this.chronology, utc, this.defaultYear, this.pivotYear);
	}
}
