/*
 * Encoder singleton that writes a map entry as two fields into the given EncodingContext2, first
 * its key under EntryDescriptors.KEY and then its value under EntryDescriptors.VALUE.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ValueEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object obj, Object value) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        EncodingContext2 encodingContext = (EncodingContext2) value;
        encodingContext.add(EntryDescriptors.KEY, entry.getKey());
        encodingContext.add(EntryDescriptors.VALUE, entry.getValue());
    }
}
