/*
 * Message type with one shared default instance, which the field initializer creates and the
 * static block then registers through um5.k. dispatchMessage answers numbered requests: the method
 * number, minus one, selects the initialized flag, a SchemaInfo describing the fields, a fresh
 * instance, a fresh TextBlockMessageBuilder or the default instance. Any other number stores a
 * flag instead of returning a value.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbxq;

public final class TextBlockMessage extends um5 implements MessageOrBuilder64 {
    private static final TextBlockMessage DEFAULT_INSTANCE = new TextBlockMessage();
    private ConfidenceValue confidence;
    private int flags;
    private LanguageInfo language;
    private int height;
    private int width;
    private long timestampMicros;
    private zbxq bounds;
    private FieldList words;
    private zbxq extras;
    private byte memoizedInitialized;
    private String text;
    private String locale;
    private FieldList lines;
    private String script;
    private String source;
    private FieldList symbols;
    private String version;

    public TextBlockMessage() {
        // Starts at 2; only the default branch of dispatchMessage overwrites it, with 0 or 1.
        this.memoizedInitialized = (byte)2;
        this.text = "";
        this.locale = "";
        this.lines = ProtoLists.EMPTY;
        this.script = "";
        this.bounds = zbxq.a;
        this.source = "";
        // The three list fields share the one ProtoLists.EMPTY object, and bounds and extras share
        // zbxq.a.
        this.words = this.lines;
        this.symbols = this.words;
        this.extras = this.bounds;
        this.version = "";
    }

    @Override
    public final Object dispatchMessage(int method, Object argument, Object extra) {
        // For example, method 1 becomes case 0 and returns the flag, method 6 becomes case 5 and
        // returns DEFAULT_INSTANCE, and method 2 becomes case 1, which falls to default.
        method -= 1;
        switch (method) {
            case 0:
                return memoizedInitialized;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ItemMessage.class, "", "", "", "", "", "", "", "", "", "", "", "", "", BoundsMessage.class});
            case 3:
                return new TextBlockMessage();
            case 4:
                return new TextBlockMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                byte initialized;
                // A null argument stores 0 and any other argument stores 1; this branch always
                // returns null.
                if (argument == null) {
                    initialized = 0;
                } else {
                    initialized = 1;
                }

                this.memoizedInitialized = initialized;
                return null;
        }
    }

    static {
        um5.k(TextBlockMessage.class, DEFAULT_INSTANCE);
    }


    public static TextBlockMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
