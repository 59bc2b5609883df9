/*
 * Registry of encoders by class, split into message encoders and scalar encoders, with a default
 * message encoder and a serializeNulls flag that starts false. The constructor registers scalar
 * encoders for String, Boolean and Date. registerExtension adds a message encoder for a class,
 * drops any scalar encoder for that class, and returns this so calls can be chained.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class TypeAdapterRegistry implements ConfigurableBuilder {
    public final Map<Class<?>, MessageEncoder<?>> valueSerializers;
    public final Map<Class<?>, ScalarEncoder<?>> objectSerializers;
    public MessageEncoder<Object> defaultSerializer;
    public boolean serializeNulls;
    /**
     * One shared DateAdapter is registered for Date by every registry instance.
     */
    public static final DateAdapter DATE_ADAPTER = new DateAdapter(null);

    public TypeAdapterRegistry() {
        Map<Class<?>, ScalarEncoder<?>> objectSerializers = new HashMap();
        Map<Class<?>, MessageEncoder<?>> valueSerializers = new HashMap();
        objectSerializers.put(String.class, StringEncoder.INSTANCE);
        // Each put is paired with a remove from the other map so a class stays in one map only; on
        // these fresh maps the removes change nothing.
        valueSerializers.remove(String.class);
        objectSerializers.put(Boolean.class, BooleanEncoder.INSTANCE);
        valueSerializers.remove(Boolean.class);
        objectSerializers.put(Date.class, DATE_ADAPTER);
        valueSerializers.remove(Date.class);
        this.objectSerializers = objectSerializers;
        this.valueSerializers = valueSerializers;
        this.defaultSerializer = DefaultEncoder.INSTANCE;
        this.serializeNulls = false;
    }

    @Override
    public ConfigurableBuilder registerExtension(Class objectType, MessageEncoder valueEncoder) {
        this.valueSerializers.put(objectType, valueEncoder);
        this.objectSerializers.remove(objectType);
        return this;
    }

    public static final class DateAdapter implements ScalarEncoder {
        public static final DateFormat DATE_FORMAT = new SimpleDateFormat("", Locale.US);

        static {
            DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public DateAdapter(AccessTag tag) {
        }

        /**
         * Casts the value to Date and the context to EncoderContextWriter, and writes the date
         * formatted in UTC as a string.
         */
        @Override
        public void encode(Object obj, Object encoderContext) throws IOException {
            ((EncoderContextWriter) encoderContext).writeString(DATE_FORMAT.format((Date) obj));
        }
    }
}
