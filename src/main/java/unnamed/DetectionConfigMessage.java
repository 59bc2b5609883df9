/*
 * Lite protocol-buffer message for detection settings. A static default instance is registered
 * with GeneratedMessageLite, and dynamicMethod answers numbered requests for initialization state,
 * message info, new instances, builders and the default.
 */
package unnamed;

public final class DetectionConfigMessage extends GeneratedMessageLite implements MessageOrBuilder {
    private static final DetectionConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private float minFaceSize_;
    /**
     * Field initializers run in the constructor, so the registered default instance carries these
     * values, for example maxFaces_ 1 and matchThreshold_ 0.85f.
     */
    private boolean enableLogging_ = true;
    private boolean enableTracking_ = true;
    private int maxFaces_ = 1;
    private int minNeighbors_ = 5;
    private int minSize_ = -1;
    private float confidence_ = 0.5f;
    private float matchThreshold_ = 0.85f;
    private float scaleFactor_ = 0.3f;

    static {
        DetectionConfigMessage defaultInstance = new DetectionConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DetectionConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Request codes are one-based, so i = 3 becomes case 2 and returns message info that
        // carries DetectionModeVerifier.INSTANCE. Code 2 and any unlisted code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", DetectionModeVerifier.INSTANCE, "", "", "", ""});
            case 3:
                return new DetectionConfigMessage();
            case 4:
                return new DetectionConfigMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static DetectionConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
