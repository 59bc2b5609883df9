package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base of the visa label parsers: reads each labelled field of the label's text, and the label's
 * barcode, into formData; the subclass copies formData onto its model and, once that is complete,
 * hands it on with the frame to its listener.
 */
public class ScanTask<T> extends BaseDocumentProcessor<T> {

    /** The kind of visa being read. */
    public final String identificationType;
    public VisaFormData formData = new VisaFormData();
    /** The country that the label's barcode names. */
    public String country;
    /** Receive the model with the frame and its regions (this listener type, unlike the base's). */
    public TwoImageListener listener, scanListener;
    public Rect scanOptions;

    private static final String[] DATE_FORMATS = {"dd/MM/yyyy", "yyyy/MM/dd", "dd-MM-yyyy", "yyyy-MM-dd", "dd MMM yyyy", "dd.MM.yyyy"};

    public ScanTask(String identificationType) {
        this.identificationType = identificationType;
    }

    /**
     * Reads the barcode's content and each field whose label starts a line: the value is the rest
     * of that line or, when the label stands alone, the next line.
     */
    public void processLines(ImageFrame.TextLine[] lines, List<OcrBlock> blocks) {
        if (blocks != null && !blocks.isEmpty() && blocks.get(0).getContent() != null) {
            formData.barcodeData = blocks.get(0).getContent();
        }
        for (int i = 0; i < lines.length; i++) {
            String text = lines[i].getText().trim();
            String lower = text.toLowerCase(Locale.US);
            String label = null;
            for (String candidate : new String[]{"control no", "passport no", "no. of entries", "no of entries", "reference no",
                    "ref no", "issued at", "valid from", "valid until", "date of expiry", "expiry date", "names", "surname", "on"}) {
                if (lower.startsWith(candidate) && (candidate.length() > 2 || lower.length() == 2 || !Character.isLetter(lower.charAt(2)))) {
                    label = candidate;
                    break;
                }
            }
            if (label == null) continue;
            String value = text.substring(label.length()).replaceFirst("^[\\s.:]+", "").trim();
            if (value.isEmpty() && i + 1 < lines.length) value = lines[i + 1].getText().trim();
            if (value.isEmpty()) continue;
            switch (label) {
                case "control no": formData.controlNumber = value; break;
                case "passport no": formData.passportNumber = value; break;
                case "no. of entries": case "no of entries": formData.numberOfEntries = value; break;
                case "reference no": case "ref no": formData.referenceNumber = value; break;
                case "issued at": formData.issuedAt = value; break;
                case "valid from": formData.validFrom = orElse(parseDate(value), formData.validFrom); break;
                case "valid until": case "date of expiry": case "expiry date": formData.dateOfExpiry = orElse(parseDate(value), formData.dateOfExpiry); break;
                case "on": formData.on = orElse(parseDate(value), formData.on); break;
                default: formData.names = value;
            }
        }
    }

    /** Hands the model on to the first listener given or set, with the frame and the regions given or set. */
    public void publishResult(Object model, Object second, Object third, Object fourth) {
        TwoImageListener target = null;
        Bitmap frame = null;
        Rect first = null, next = null;
        for (Object part : new Object[]{second, third, fourth}) {
            if (part instanceof TwoImageListener && target == null) target = (TwoImageListener) part;
            if (part instanceof Bitmap && frame == null) frame = (Bitmap) part;
            if (part instanceof Rect) {
                if (first == null) first = (Rect) part; else if (next == null) next = (Rect) part;
            }
        }
        if (target == null) target = listener != null ? listener : scanListener;
        if (target == null) return;
        if (frame == null) frame = bitmap != null ? bitmap : frameBitmap;
        target.onDocumentImages(model, frame, first != null ? first : frameRect, next != null ? next : cropRect);
    }

    private static Date parseDate(String value) {
        for (String pattern : DATE_FORMATS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static <V> V orElse(V value, V other) {
        return value != null ? value : other;
    }
}
