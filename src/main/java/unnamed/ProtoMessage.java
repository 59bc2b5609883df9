/*
 * Message type whose single default instance is created and registered through um5.k when the
 * class loads. m answers requests by operation number.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbxq;

public final class ProtoMessage extends um5 implements kr4 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    // Field names are looked up by name through the message schema.
    private int zbe;
    private int zbf;
    private float zbi;
    private String zbh = "";
    private zbxq zbg = zbxq.a;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        um5.k(ProtoMessage.class, defaultInstance);
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int i, Object obj, Object obj2) {
        // Operations count from one: 1 returns the byte 1, 3 a tr4 built from the default
        // instance, 4 a new message, 5 a new OptionsBuilder, 6 the default instance, and any other
        // number null. For example i = 4 gives i2 = 3.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                return new tr4(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
            if (i2 == 3) {
                return new ProtoMessage();
            }
            if (i2 == 4) {
                return new OptionsBuilder();
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}
