/*
 * Message type with float score, text and label fields. A single default instance is created and
 * passed to um5.k when the class loads.
 */
package unnamed;

public final class ScoredTextMessage extends um5 implements CachedChildMessage {

    private static final ScoredTextMessage DEFAULT_INSTANCE;
    private float score;
    private String text = "";

    private String label = "";

    static {
        DEFAULT_INSTANCE = new ScoredTextMessage();
        um5.k(ScoredTextMessage.class, DEFAULT_INSTANCE);
    }


    public static ScoredTextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int method, Object arg0, Object arg1) {
        // Dispatch is on method - 1. Codes 1, 3, 4, 5 and 6 return byte 1, field layout info, a
        // new ScoredTextMessage, a new DefaultSettingsMessage and the default instance; any other
        // code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = new Object[]{"", "", ""};
                return new tr4(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ScoredTextMessage();
            case 4:
                return new DefaultSettingsMessage();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
