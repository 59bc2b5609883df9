/*
 * Binder entry point for a text recognizer, keyed by transaction code. Code 1 creates and starts a
 * PipelineManager in the TextRecognizerImpl's pipeline field unless one already exists. Code 2
 * stops that pipeline and clears the field. Code 3 reads a wrapped image and a ProcessRequest,
 * runs the vision pipeline on the image, groups the recognized words into TextLine objects, and
 * writes an ImageFrame to the reply. Code 3 needs a prior code 1 call, because it reads the same
 * pipeline field. Every Throwable leaves the method unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqe;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqj;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqw;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbrc;
import com.google.mlkit.common.MlKitException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class TextRecognizerStub extends BinderStubBase implements ITextRecognizer {
    public TextRecognizerStub() {
        // The descriptor string is handed to the base binder stub; incoming transactions are
        // expected to carry the same interface name.
        super("com.google.mlkit.vision.text.aidls.ITextRecognizer");
    }

    /**
     * Returns false for any code other than 1, 2 or 3, and true after a handled call. Any
     * Throwable is rethrown as-is, so checked RemoteException and MlKitException escape without
     * being declared.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        try {
            if (code != 1) {
                if (code != 2) {
                    // Declared here because it becomes the outer loop counter over grouped lines
                    // further down.
                    int lineIndex = 0;
                    if (code != 3) {
                        return false;
                    }
                    IObjectWrapper wrappedImage = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    Parcelable.Creator<ProcessRequest> creator = ProcessRequest.CREATOR;
                    int marker = BinderAwareObject.MARKER;
                    // A leading int of 0 means no request was sent, and request is then null.
                    ProcessRequest request = (ProcessRequest) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data));
                    BinderAwareObject.enforceNoDataAvail(data);
                    // The cast ties this stub to TextRecognizerImpl. The field is set only by a
                    // code 1 call and is cleared by code 2.
                    PipelineManager pipeline = ((TextRecognizerImpl) this).pipeline;
                    if (pipeline == null) {
                        throw new RemoteException("Process is started without initiation.");
                    }
                    // Start is called on every process call. A non-ok status skips decoding
                    // entirely and becomes a failure result.
                    PipelineStatus startStatus = pipeline.start();
                    PipelineResult result;
                    // The labeled block lets the MlKitException handler set a failure result and
                    // jump past the empty-result and success handling.
                    processing: {
                        if (!startStatus.isOk()) {
                            result = PipelineResult.failure(startStatus);
                        } else {
                            zbqe pipelineOutput;
                            try {
                                int format = request.format;
                                // Format -1 means the wrapped object is a Bitmap. A bitmap in any
                                // other config is copied to ARGB_8888, keeping its mutability. The
                                // timestamp is elapsedRealtime milliseconds times 1000, so 1500 ms
                                // becomes 1,500,000.
                                if (format == -1) {
                                    Bitmap bitmap = (Bitmap) ObjectWrapper.unwrap(wrappedImage);
                                    Objects.requireNonNull(bitmap, "null reference");
                                    if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                                        Log.d("PipelineManager",
                                                "Input bitmap is not ARGB_8888 config. Converting it to ARGB_8888 from "
                                                + bitmap.getConfig());
                                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
                                    }
                                    VisionPipeline visionPipeline = PipelineManager.visionPipeline;
                                    Objects.requireNonNull(visionPipeline, "null reference");
                                    pipelineOutput = visionPipeline.processBitmap(SystemClock.elapsedRealtime() * 1000L, bitmap,
                                            ImageConversions.toRotation(request.rotation));
                                } else if (format == 35) {
                                    Object image = ObjectWrapper.unwrap(wrappedImage);
                                    Objects.requireNonNull(image, "null reference");
                                    Image.Plane[] planes = ((Image) image).getPlanes();
                                    VisionPipeline visionPipeline = PipelineManager.visionPipeline;
                                    Objects.requireNonNull(visionPipeline, "null reference");
                                    long timestampMicros = SystemClock.elapsedRealtime() * 1000L;
                                    Image.Plane yPlane = planes[0];
                                    Objects.requireNonNull(yPlane, "null reference");
                                    ByteBuffer yBuffer = yPlane.getBuffer();
                                    Image.Plane uPlane = planes[1];
                                    Objects.requireNonNull(uPlane, "null reference");
                                    ByteBuffer uBuffer = uPlane.getBuffer();
                                    Image.Plane vPlane = planes[2];
                                    Objects.requireNonNull(vPlane, "null reference");
                                    ByteBuffer vBuffer = vPlane.getBuffer();
                                    int width = request.width;
                                    int height = request.height;
                                    Image.Plane yStridePlane = planes[0];
                                    Objects.requireNonNull(yStridePlane, "null reference");
                                    int yRowStride = yStridePlane.getRowStride();
                                    Image.Plane uvStridePlane = planes[1];
                                    Objects.requireNonNull(uvStridePlane, "null reference");
                                    int uvRowStride = uvStridePlane.getRowStride();
                                    Image.Plane pixelStridePlane = planes[1];
                                    Objects.requireNonNull(pixelStridePlane, "null reference");
                                    pipelineOutput = visionPipeline.processYuvPlanes(timestampMicros, yBuffer, uBuffer, vBuffer,
                                            width, height, yRowStride, uvRowStride, pixelStridePlane.getPixelStride(),
                                            ImageConversions.toRotation(request.rotation));
                                } else if (format == 17) {
                                    ByteBuffer buffer = (ByteBuffer) ObjectWrapper.unwrap(wrappedImage);
                                    Objects.requireNonNull(buffer, "null reference");
                                    ByteBuffer frameBuffer = ImageBuffers.copyBuffer(buffer);
                                    VisionPipeline visionPipeline = PipelineManager.visionPipeline;
                                    Objects.requireNonNull(visionPipeline, "null reference");
                                    pipelineOutput = visionPipeline.processFrame(ImageConversions.toFrame(frameBuffer, request));
                                } else {
                                    // Any other format except 842094169 throws MlKitException with
                                    // code 3, which the handler below turns into a failure. For
                                    // example, format 0 ends as a RemoteException with the message
                                    // "Failed to process input image.Unsupported image format: 0",
                                    // with no space after the period.
                                    if (format != 842094169) {
                                        String message = "Unsupported image format: " + request.format;
                                        throw new MlKitException(message, 3);
                                    }
                                    Object image = ObjectWrapper.unwrap(wrappedImage);
                                    Objects.requireNonNull(image, "null reference");
                                    // This branch passes the wrapped ByteBuffer through yv12ToNv21
                                    // with true, then takes the same toFrame path as format 17.
                                    ByteBuffer frameBuffer = ImageBuffers.yv12ToNv21((ByteBuffer) image, true);
                                    VisionPipeline visionPipeline = PipelineManager.visionPipeline;
                                    Objects.requireNonNull(visionPipeline, "null reference");
                                    pipelineOutput = visionPipeline.processFrame(ImageConversions.toFrame(frameBuffer, request));
                                }
                            } catch (MlKitException e) {
                                String message = "Failed to process input image.".concat(String.valueOf(e.getMessage()));
                                RemoteException remoteException = new RemoteException(message);
                                zbqj error = new zbqj(remoteException);
                                result = PipelineResult.failure(new FailedStatus(error));
                                break processing;
                            }
                            // When c() is false, the call fails with a fixed empty-result message;
                            // otherwise a() supplies the RecognitionOutput.
                            if (!pipelineOutput.c()) {
                                RemoteException emptyResult = new RemoteException("VisionKit pipeline returns empty result.");
                                zbqj error = new zbqj(emptyResult);
                                result = PipelineResult.failure(new FailedStatus(error));
                            } else {
                                RecognitionOutput output = (RecognitionOutput) pipelineOutput.a();
                                // One matrix, derived from the request's width, height and
                                // rotation, is used both to map words to elements and to compute
                                // each line's bounding rectangle.
                                Matrix matrix = TransformUtils.INSTANCE.getTransformationMatrix(request.width, request.height,
                                        request.rotation);
                                // The outcome carries the flag as it was before this call. Once
                                // any call succeeds, the flag is false for every later call on
                                // this pipeline.
                                boolean firstRun = pipeline.firstRun;
                                PipelineStatus okStatus = PipelineStatus.ok();
                                List words = output.getPage().getWords();
                                // Group the words by line id, ordered by their index in the line
                                SparseArray lines = new SparseArray<>();
                                // SparseArray keeps its keys sorted, so lines are later visited in
                                // ascending line id and words in ascending index. append with a
                                // key that is already present replaces the value, so two words
                                // with the same line id and index keep only the later one.
                                for (RecognizedWord word : (List<RecognizedWord>) words) {
                                    SparseArray lineWords = (SparseArray) lines.get(word.getLineId());
                                    if (lineWords == null) {
                                        lineWords = new SparseArray<>();
                                        lines.append(word.getLineId(), lineWords);
                                    }
                                    lineWords.append(word.getIndex(), word);
                                }
                                ReadOnlyListIterator emptyIterator = zbqw.b;
                                // Starts with room for 4 lines and grows by half plus one as
                                // needed: 4, then 7, then 11.
                                Object[] lineArray = new Object[4];
                                // Shared by every line and reset to 0 at the end of each line's
                                // iteration.
                                int wordIndex = 0;
                                int lineCount = 0;
                                for (; lineIndex < lines.size(); lineIndex++) {
                                    SparseArray lineWords = (SparseArray) lines.valueAt(lineIndex);
                                    Object[] wordArray = new Object[4];
                                    int wordCount = 0;
                                    while (wordIndex < lineWords.size()) {
                                        RecognizedWord word = (RecognizedWord) lineWords.valueAt(wordIndex);
                                        Objects.requireNonNull(word);
                                        int newCount = wordCount + 1;
                                        int length = wordArray.length;
                                        if (length < newCount) {
                                            // When adding a fifth entry to a 4-slot array, the new
                                            // capacity is 4 + 2 + 1 = 7. A negative result means
                                            // the int overflowed, and the capacity is then clamped
                                            // to Integer.MAX_VALUE.
                                            int capacity = length + (length >> 1) + 1;
                                            if (capacity < newCount) {
                                                capacity = StringUtils.expandCapacity(newCount, -1);
                                            }
                                            if (capacity < 0) {
                                                capacity = Integer.MAX_VALUE;
                                            }
                                            wordArray = Arrays.copyOf(wordArray, capacity);
                                        }
                                        wordArray[wordCount] = word;
                                        wordIndex++;
                                        wordCount = newCount;
                                    }
                                    zbqw lineWordList;
                                    // An inner SparseArray is created only when a word is appended
                                    // to it, so each line has at least one word. This guarantees
                                    // that get(0) below has an element.
                                    if (wordCount == 0) {
                                        lineWordList = zbrc.q;
                                    } else {
                                        lineWordList = new zbrc(wordArray, wordCount);
                                    }
                                    // Each word of the line becomes one element, mapped through
                                    // ElementMapper with the shared matrix.
                                    List elements = ViewExtensions.transform(lineWordList, new ElementMapper(matrix));
                                    // The first word's box sets the line's frame: its left and top
                                    // are the origin, and its angle is the rotation.
                                    RotatedBox lineBox = ((RecognizedWord) lineWordList.get(0)).getBox();
                                    ReadOnlyListIterator wordIterator = lineWordList.listIterator(0);
                                    int maxX = Integer.MIN_VALUE;
                                    int maxY = Integer.MIN_VALUE;
                                    int minY = Integer.MAX_VALUE;
                                    int minX = Integer.MAX_VALUE;
                                    // Bounds of all word boxes in the line's rotated coordinate space
                                    while (true) {
                                        ReadOnlyIterator wordCursor = (ReadOnlyIterator) wordIterator;
                                        if (!wordCursor.hasNext()) {
                                            break;
                                        }
                                        // Each word's top-left corner is moved relative to the
                                        // line origin and rotated by minus the line angle. The
                                        // word's width and height are then added in that frame. At
                                        // angle 0, with the origin at (10,20) and a word at
                                        // (30,20) of size 15 by 8, the corners are (20,0), (35,0),
                                        // (35,8) and (20,8).
                                        RotatedBox wordBox = ((RecognizedWord) wordCursor.next()).getBox();
                                        int originX = lineBox.getLeft();
                                        int originY = lineBox.getTop();
                                        double sin = Math.sin(Math.toRadians(lineBox.getAngle()));
                                        double cos = Math.cos(Math.toRadians(lineBox.getAngle()));
                                        Point[] corners = new Point[4];
                                        int wordX = wordBox.getLeft();
                                        int wordY = wordBox.getTop();
                                        (corners[0] = new Point(wordX, wordY)).offset(-originX, -originY);
                                        int x = corners[0].x;
                                        // The casts truncate toward zero, so each rotated
                                        // coordinate can lose up to one pixel.
                                        int rotatedX = (int) (corners[0].y * sin + x * cos);
                                        double negatedXSin = -corners[0].x * sin;
                                        int rotatedY = (int) (corners[0].y * cos + negatedXSin);
                                        corners[0].x = rotatedX;
                                        corners[0].y = rotatedY;
                                        int rightX = wordBox.getWidth() + rotatedX;
                                        corners[1] = new Point(rightX, rotatedY);
                                        int rightX1 = wordBox.getWidth() + rotatedX;
                                        int bottomY = wordBox.getHeight() + rotatedY;
                                        corners[2] = new Point(rightX1, bottomY);
                                        int bottomY1 = wordBox.getHeight() + rotatedY;
                                        corners[3] = new Point(rotatedX, bottomY1);
                                        for (int corner = 0; corner < 4; corner++) {
                                            Point point = corners[corner];
                                            minX = Math.min(minX, point.x);
                                            maxX = Math.max(maxX, point.x);
                                            minY = Math.min(minY, point.y);
                                            maxY = Math.max(maxY, point.y);
                                        }
                                    }
                                    int originX = lineBox.getLeft();
                                    int originY = lineBox.getTop();
                                    double sin = Math.sin(Math.toRadians(lineBox.getAngle()));
                                    double cos = Math.cos(Math.toRadians(lineBox.getAngle()));
                                    Point[] corners = {new Point(minX, minY), new Point(maxX, minY), new Point(maxX, maxY),
                                            new Point(minX, maxY)};
                                    // Rotate the bounds back and move them to the line's origin
                                    for (int corner = 0; corner < 4; corner++) {
                                        int x = corners[corner].x;
                                        int y = corners[corner].y;
                                        int x1 = corners[corner].x;
                                        int y1 = corners[corner].y;
                                        // This rotates by plus the line angle, which reverses the
                                        // earlier rotation, and then moves the point back to the
                                        // origin. At 90 degrees, sin is 1 and cos is 0, so (5,0)
                                        // becomes (0,5) before the offset.
                                        corners[corner].x = (int) (x * cos - y * sin);
                                        corners[corner].y = (int) (y1 * cos + x1 * sin);
                                        corners[corner].offset(originX, originY);
                                    }
                                    // The list is backed by the corners array, and the same points
                                    // are stored in the TextLine.
                                    List cornerPoints = Arrays.asList(corners);
                                    // Element texts are joined with single spaces and no trailing
                                    // space.
                                    Iterator textIterator = ViewExtensions.transform(elements, ElementTextFunction.INSTANCE).iterator();
                                    StringBuilder lineBuilder = new StringBuilder();
                                    // Join the element texts with spaces
                                    try {
                                        if (textIterator.hasNext()) {
                                            Object part = textIterator.next();
                                            Objects.requireNonNull(part);
                                            ((Appendable) lineBuilder)
                                                    .append(part instanceof CharSequence ? (CharSequence) part : part.toString());
                                            while (textIterator.hasNext()) {
                                                ((Appendable) lineBuilder).append((CharSequence) " ");
                                                Object nextPart = textIterator.next();
                                                Objects.requireNonNull(nextPart);
                                                ((Appendable) lineBuilder)
                                                        .append(nextPart instanceof CharSequence ? (CharSequence) nextPart
                                                        : nextPart.toString());
                                            }
                                        }
                                    } catch (IOException e) {
                                        // Appending to a StringBuilder does not throw IOException,
                                        // so reaching this handler would mean broken invariants.
                                        throw new AssertionError(e);
                                    }
                                    String lineText = lineBuilder.toString();
                                    Rect boundingBox = ImageConversions.boundingRect(cornerPoints, matrix);
                                    // Pick the most frequent language of the line's elements
                                    HashMap languageCounts = new HashMap<>();
                                    for (TextElement element : (List<TextElement>) elements) {
                                        String elementLanguage = element.language;
                                        int count;
                                        // Counts occurrences of each language value, including a
                                        // null language, which HashMap accepts as a key.
                                        if (languageCounts.containsKey(elementLanguage)) {
                                            count = (Integer) languageCounts.get(elementLanguage);
                                        } else {
                                            count = 0;
                                        }
                                        count++;
                                        languageCounts.put(elementLanguage, count);
                                    }
                                    Set entries = languageCounts.entrySet();
                                    String language;
                                    if (!entries.isEmpty()) {
                                        language = (String) ((Map.Entry) Collections.max(entries, EntryValueComparator.INSTANCE)).getKey();
                                        int flag = TextChecks.FLAG;
                                        // Equivalent to checking whether the chosen language is
                                        // null or empty. In either case, and when there are no
                                        // elements, the line's language is "und".
                                        if ((language != null && !language.isEmpty() ? 0 : 1) != 0) {
                                            language = "und";
                                        }
                                    } else {
                                        language = "und";
                                    }
                                    // Each line keeps its joined text, its rectangle mapped by the
                                    // matrix, the four rotated corners, its language and its
                                    // elements.
                                    TextLine line = new TextLine(lineText, boundingBox, cornerPoints, language, elements);
                                    int newLineCount = lineCount + 1;
                                    int length = lineArray.length;
                                    if (length < newLineCount) {
                                        int capacity = length + (length >> 1) + 1;
                                        if (capacity < newLineCount) {
                                            capacity = StringUtils.expandCapacity(newLineCount, -1);
                                        }
                                        if (capacity < 0) {
                                            capacity = Integer.MAX_VALUE;
                                        }
                                        lineArray = Arrays.copyOf(lineArray, capacity);
                                    }
                                    lineArray[lineCount] = line;
                                    // Prepares the word cursor for the next line's inner
                                    // SparseArray.
                                    wordIndex = 0;
                                    lineCount = newLineCount;
                                }
                                zbqw textLines;
                                // With no recognized words, there are no lines, the list is empty
                                // and the full text below is "".
                                if (lineCount == 0) {
                                    textLines = zbrc.q;
                                } else {
                                    textLines = new zbrc(lineArray, lineCount);
                                }
                                // Lines are joined with newlines, and elements inside a line were
                                // already joined with spaces. Every recognized line therefore ends
                                // up on its own line of the full text.
                                Iterator lineTextIterator = ViewExtensions.transform(textLines, LineTextFunction.INSTANCE).iterator();
                                StringBuilder textBuilder = new StringBuilder();
                                // Join the line texts with newlines
                                try {
                                    if (lineTextIterator.hasNext()) {
                                        Object part = lineTextIterator.next();
                                        Objects.requireNonNull(part);
                                        ((Appendable) textBuilder)
                                                .append(part instanceof CharSequence ? (CharSequence) part : part.toString());
                                        while (lineTextIterator.hasNext()) {
                                            ((Appendable) textBuilder).append((CharSequence) "\n");
                                            Object nextPart = lineTextIterator.next();
                                            Objects.requireNonNull(nextPart);
                                            ((Appendable) textBuilder)
                                                    .append(nextPart instanceof CharSequence ? (CharSequence) nextPart
                                                    : nextPart.toString());
                                        }
                                    }
                                } catch (IOException e) {
                                    throw new AssertionError(e);
                                }
                                String fullText = textBuilder.toString();
                                ImageFrame text = new ImageFrame(fullText, textLines);
                                RecognitionOutcome outcome = new RecognitionOutcome(okStatus, text, firstRun);
                                // Cleared only after a successful outcome is built, so failed
                                // calls leave the flag unchanged.
                                pipeline.firstRun = false;
                                result = outcome;
                            }
                        }
                    }
                    // Failure results also reach this point. A non-ok status rethrows the
                    // RemoteException stored in its error, and the outer handler passes it on
                    // unchanged.
                    RecognitionOutcome outcome = (RecognitionOutcome) result;
                    PipelineStatus status = outcome.status;
                    if (!status.isOk()) {
                        throw (RemoteException) status.getError().a();
                    }
                    ImageFrame text = outcome.text;
                    // The reply holds a no-exception header, then an int 1 marking a present
                    // value, then the frame written with flags 1.
                    reply.writeNoException();
                    reply.writeInt(1);
                    text.writeToParcel(reply, 1);
                } else {
                    // Code 2 stops the pipeline only if it was started, then clears the field. A
                    // later code 3 call fails with "Process is started without initiation." until
                    // code 1 runs again. If the field is already null, only the no-exception
                    // header is written.
                    TextRecognizerImpl recognizer = (TextRecognizerImpl) this;
                    PipelineManager pipeline = recognizer.pipeline;
                    if (pipeline != null) {
                        if (pipeline.isStarted()) {
                            pipeline.stop();
                        }
                        recognizer.pipeline = null;
                    }
                    reply.writeNoException();
                }
            } else {
                // Code 1 does nothing if a pipeline already exists, so repeated calls keep the
                // current pipeline.
                TextRecognizerImpl recognizer = (TextRecognizerImpl) this;
                if (recognizer.pipeline == null) {
                    String configLabel = recognizer.configLabel;
                    Context context = recognizer.context;
                    String modelDir;
                    try {
                        // An IOException from the model directory lookup becomes a RemoteException
                        // that keeps the original message after a fixed prefix.
                        modelDir = ModelFiles.getModelDirectory(context, "mlkit-google-ocr-models", 1);
                    } catch (IOException e) {
                        String message = "Failed to access model directory. ".concat(String.valueOf(e.getMessage()));
                        throw new RemoteException(message);
                    }
                    Objects.requireNonNull(configLabel, "Null configLabel");
                    Objects.requireNonNull(modelDir, "Null modelDir");
                    Context pipelineContext = recognizer.context;
                    PipelineOptions options = new PipelineOptions(configLabel, modelDir);
                    // The new manager is stored in the field before its start status is checked.
                    // If start fails, the field stays set, and a later code 1 call skips creating
                    // a new pipeline.
                    PipelineStatus status = (recognizer.pipeline = new PipelineManager(pipelineContext, options)).start();
                    if (!status.isOk()) {
                        throw (RemoteException) ((FailedStatus) status).error.a();
                    }
                }
                reply.writeNoException();
            }
            return true;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing it after throw lets the method compile without
            // declaring checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so whatever Throwable arrives is thrown as-is.
     * The RuntimeException return type exists only so callers can write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
