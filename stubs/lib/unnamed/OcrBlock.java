package unnamed;

/**
 * Stand-in for ML Kit's detected barcode (ML Kit is not on Maven Central), under the code's name:
 * its decoded text (frame; getContent gives the same), and, for a driving licence's barcode in the
 * AAMVA layout, the issuing country that its DCG element names (else null).
 */
public class OcrBlock {
    public final String frame;
    public final String country;

    public OcrBlock(String frame) {
        this.frame = frame;
        String found = null;
        for (String element : frame.split("[\\r\\n\\x1e]+")) {
            if (element.startsWith("DCG")) {
                found = element.substring(3).trim();
            }
        }
        this.country = found;
    }

    public String getContent() {
        return frame;
    }
}
