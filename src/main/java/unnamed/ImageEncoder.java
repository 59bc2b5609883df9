/*
 * Encodes an ImageInfo into an encoding context, one field at a time. It uses four descriptors
 * built once in the static block. Each descriptor pairs a field name with an unmodifiable
 * one-entry map. That map holds a ProtobufTag annotation keyed by its annotation type, with tags 1
 * to 4 in turn. encode writes format under tag 1 and originalSize under tag 2, and always adds
 * null for tags 3 and 4.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzdi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class ImageEncoder implements ValueEncoder {
    public static final FieldDescriptor childDescriptor;
    public static final FieldDescriptor emptyNameDescriptor;
    public static final FieldDescriptor compressedSizeDescriptor;
    public static final FieldDescriptor parentDescriptor;
    public static final ImageEncoder INSTANCE;

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final ImageInfo imageInfo = (ImageInfo)value;
        final EncodingContext2 encodingContext = (EncodingContext2)context;
        // Note that the descriptor named childDescriptor carries the imageFormat name, while
        // parentDescriptor carries originalImageSize.
        encodingContext.add(ImageEncoder.childDescriptor, imageInfo.format);
        encodingContext.add(ImageEncoder.parentDescriptor, imageInfo.originalSize);
        // Tags 3 and 4 always get null, so nothing from the ImageInfo goes into those fields.
        encodingContext.add(ImageEncoder.compressedSizeDescriptor, null);
        encodingContext.add(ImageEncoder.emptyNameDescriptor, null);
    }

    static {
        // The shared instance is created before the descriptors. All descriptors are still
        // assigned before any caller can use the class.
        INSTANCE = new ImageEncoder();
        Annotation annotation = new ProtobufTag(1, zzdi.DEFAULT);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        // Each descriptor gets its own copy of a freshly built one-entry annotation map.
        childDescriptor = new FieldDescriptor("imageFormat", map == null ? Collections.emptyMap() : StringUtils.unmodifiableCopy(map), null);
        Annotation annotation1 = new ProtobufTag(2, zzdi.DEFAULT);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        parentDescriptor = new FieldDescriptor("originalImageSize", map1 == null ? Collections.emptyMap() : StringUtils.unmodifiableCopy(map1), null);
        Annotation annotation2 = new ProtobufTag(3, zzdi.DEFAULT);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        compressedSizeDescriptor = new FieldDescriptor("compressedImageSize", map2 == null ? Collections.emptyMap() : StringUtils.unmodifiableCopy(map2), null);
        Annotation annotation3 = new ProtobufTag(4, zzdi.DEFAULT);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        emptyNameDescriptor = new FieldDescriptor("", map3 == null ? Collections.emptyMap() : StringUtils.unmodifiableCopy(map3), null);
    }
}
