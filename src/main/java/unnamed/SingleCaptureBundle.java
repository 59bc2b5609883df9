/*
 * Wraps one ImageProxy as a capture source holding a single capture id, which is read from the
 * image's tag bundle.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SingleCaptureBundle implements CaptureSource {
    public final int captureId;
    public final ImageProxy imageProxy;

    /**
     * The id comes from the tag map under tagBundleKey. A missing ImageInfo or a missing tag entry
     * throws IllegalArgumentException, so every constructed bundle has both fields set.
     */
    public SingleCaptureBundle(ImageProxy imageProxy, String tagBundleKey) {
        ImageInfo imageInfo = imageProxy.getImageInfo();
        if (imageInfo == null) {
            throw new IllegalArgumentException("ImageProxy has no associated ImageInfo");
        } else {
            Integer id = (Integer) imageInfo.getTagBundle().tagMap.get(tagBundleKey);
            if (id == null) {
                throw new IllegalArgumentException("ImageProxy has no associated tag");
            } else {
                this.captureId = id;
                this.imageProxy = imageProxy;
            }
        }
    }

    @Override
    public ListenableFuture<ImageProxy> getImage(int id) {
        // Only the stored id succeeds. Any other id returns an already-failed future instead of
        // throwing.
        return id != this.captureId ? new CompletedFuture.Failed<ImageProxy>(new IllegalArgumentException("Capture id does not exist in the bundle")) : ImmediateFutures.of(this.imageProxy);
    }

    @Override
    public List<Integer> getCaptureIds() {
        return Collections.singletonList(this.captureId);
    }
}
