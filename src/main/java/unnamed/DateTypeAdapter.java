/*
 * Converts Date values to and from JSON strings, and FACTORY hands out a new adapter only when the
 * requested raw type is java.util.Date. Reading tries each collected DateFormat in list order,
 * then falls back to DateParser, and throws JsonSyntaxException carrying the text if nothing
 * parses. Writing always formats with the first format in the list. Both directions lock on the
 * adapter because the shared DateFormat instances are not thread-safe.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends ValueAdapter
{
    public static final TypeAdapterFactory FACTORY;
    public final List<DateFormat> dateFormats = new ArrayList<>();
    
    static {
        FACTORY = new TypeAdapterFactory() {
            @Override
            public <T> ValueAdapter<T> create(final JsonParser jsonParser, final TypeHolder<T> typeHolder) {
                if (typeHolder.rawType == java.util.Date.class) {
                    return (ValueAdapter<T>)new DateTypeAdapter();
                }
                // A null result tells the caller that this factory does not handle the requested
                // type.
                return null;
            }
        };
    }
    
    public DateTypeAdapter() {
        final Locale us = Locale.US;
        // Style 2 is DateFormat.MEDIUM for both date and time. The US format goes first, so write
        // always uses it.
        this.dateFormats.add(DateFormat.getDateTimeInstance(2, 2, us));
        // The default-locale format is added only when the default locale differs from US, which
        // avoids a duplicate parse attempt.
        if (!Locale.getDefault().equals(us)) {
            this.dateFormats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (JavaMajorVersion.MAJOR_VERSION >= 9) {
            this.dateFormats.add(ScanUtils.getUsDateTimeFormat(2, 2));
        }
    }
    
    @Override
    public Object read(final ValueReader valueReader) {
        if (valueReader.peek() != JsonToken.NULL) {
            final String value = valueReader.nextString();
            synchronized (this) {
                for (final DateFormat dateFormat : this.dateFormats) {
                    try {
                        // The first format that parses wins, so list order decides which
                        // interpretation is used when text is ambiguous.
                        return dateFormat.parse(value);
                    }
                    catch (ParseException ex) {
                        // try the next format
                    }
                }
                try {
                    return DateParser.parse(value, new ParsePosition(0));
                }
                catch (ParseException ex2) {
                    // The offending text becomes the exception message, with the last
                    // ParseException as the cause.
                    throw new JsonSyntaxException(value, ex2);
                }
            }
        }
        // A JSON null is consumed and read as a null Date.
        valueReader.nextNull();
        return null;
    }
    
    @Override
    public void write(final ValueWriter o, final Object o2) {
        final Date date = (Date)o2;
        synchronized (this) {
            if (date == null) {
                o.nullValue();
            }
            else {
                o.value(this.dateFormats.get(0).format(date));
            }
        }
    }
}
