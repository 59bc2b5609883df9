package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Base of the document text parsers: a parser reads a frame's text into its model, and once
 * isScanComplete() holds it hands the model and the frame's images to its callback.
 */
public abstract class BaseDocumentProcessor<T> {

    /** The frame that the text was read from; parsers name it differently. */
    public Bitmap bitmap, frameBitmap, capturedImage, image, fullBitmap, currentBitmap, documentImage;
    /** The region found in the frame (the document, its portrait or its code lines). */
    public Rect frameData, frameRect, faceRect, auxImage, scanContext, frameMetadata, callbackData, hasOverdueInstallments,
            frame, bounds, faceBounds, faceLocation, cropRect, callbackState, frameInfo;
    /** Where the parsed model goes. */
    public ImageCallback callback, completionCallback, errorDispatcher, resultCallback, listener, captureListener, successListener;
    /** Set to finish with what has been read so far. */
    public boolean forceComplete, forceCompletion, finishRequested, manualCapture, isManualCapture, forceCapture, forceResult;

    public boolean isScanComplete() {
        return isComplete();
    }

    public boolean isComplete() {
        return isScanReady();
    }

    public boolean isScanReady() {
        return false;
    }

    /**
     * Hands the model on with the frame and region: each argument after the model is either given
     * here or, when it isn't, taken from whichever field the caller set.
     */
    public void deliver(Object model, Object second, Object third) {
        ImageCallback target = second instanceof ImageCallback ? (ImageCallback) second
                : firstNonNull(callback, completionCallback, errorDispatcher, resultCallback, listener, captureListener, successListener);
        if (target == null) return;
        Bitmap picture = second instanceof Bitmap ? (Bitmap) second
                : firstNonNull(bitmap, frameBitmap, capturedImage, image, fullBitmap, currentBitmap, documentImage);
        Rect region = third instanceof Rect ? (Rect) third
                : firstNonNull(frameData, frameRect, faceRect, auxImage, scanContext, frameMetadata, callbackData, hasOverdueInstallments,
                frame, bounds, faceBounds, faceLocation, cropRect, callbackState, frameInfo);
        target.onResult(model, picture, region);
    }

    public void onScanResult(Object model, Object second, Object third) { deliver(model, second, third); }

    public void deliverResult(Object model, Object second, Object third) { deliver(model, second, third); }

    public void publishResult(Object model, Object second, Object third) { deliver(model, second, third); }

    public void completeScan(Object model, Object second, Object third) { deliver(model, second, third); }

    public void submitResult(Object model, Object second, Object third) { deliver(model, second, third); }

    public void onDocumentScanned(Object model, Object second, Object third) { deliver(model, second, third); }

    public void onScanComplete(Object model, Object second, Object third) { deliver(model, second, third); }

    public void onModelScanned(Object model, Object second, Object third) { deliver(model, second, third); }

    public void processBitmap(Object model, Object second, Object third) { deliver(model, second, third); }

    public void completeCapture(Object model, Object second, Object third) { deliver(model, second, third); }

    public void finishScan(Object model, Object second, Object third) { deliver(model, second, third); }

    public void addPhoto(Object model, Object second, Object third) { deliver(model, second, third); }

    @SafeVarargs
    private static <V> V firstNonNull(V... values) {
        for (V value : values) {
            if (value != null) return value;
        }
        return null;
    }

    /**
     * Receives the parsed model with the frame bitmap and the region found in it. Implementations
     * write one of the spellings below; the parser calls onResult, and each spelling falls
     * through to the next.
     */
    public interface ImageCallback {
        default void onResult(Object model, Bitmap bitmap, Rect rect) { apply(model, bitmap, rect); }
        default void apply(Object model, Bitmap bitmap, Rect rect) { onImagesCaptured(model, bitmap, rect); }
        default void onImagesCaptured(Object model, Bitmap bitmap, Rect rect) { onImagesReady(model, bitmap, rect); }
        default void onImagesReady(Object model, Bitmap bitmap, Rect rect) { onBackCaptured(model, bitmap, rect); }
        default void onBackCaptured(Object model, Bitmap bitmap, Rect rect) { onImage(model, bitmap, rect); }
        default void onImage(Object model, Bitmap bitmap, Rect rect) { onImageCaptured(model, bitmap, rect); }
        default void onImageCaptured(Object model, Bitmap bitmap, Rect rect) { }
    }

    /**
     * Receives the parsed model with the frame bitmap and two regions found in it.
     */
    public interface TwoImageListener {
        default void onDocumentImages(Object model, Bitmap bitmap, Rect rect, Rect rect2) { onImagesReady(model, bitmap, rect, rect2); }
        default void onImagesReady(Object model, Bitmap bitmap, Rect rect, Rect rect2) { }
    }
}
