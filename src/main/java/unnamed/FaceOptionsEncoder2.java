/*
 * Singleton encoder for ValueEncoder2 whose static initializer runs once at class load. It builds
 * four maps, each holding one ProtobufTag annotation keyed by its own annotation type and built
 * with zzct.DEFAULT. Each map is passed to CollectionsUtil.seal.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzct;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class FaceOptionsEncoder2 implements ValueEncoder2 {

    public static final FaceOptionsEncoder2 INSTANCE = new FaceOptionsEncoder2();

    static {
        // The tag number rises by one per block, 1 through 4, so the four maps differ only in the
        // number given to ProtobufTag.
        Annotation protobufTag1 = new ProtobufTag(1, zzct.DEFAULT);
        HashMap hashMap1 = new HashMap();
        hashMap1.put(protobufTag1.annotationType(), protobufTag1);
        if (hashMap1 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.seal(hashMap1);
        }

        Annotation protobufTag2 = new ProtobufTag(2, zzct.DEFAULT);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(protobufTag2.annotationType(), protobufTag2);
        if (hashMap2 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.seal(hashMap2);
        }


        Annotation protobufTag3 = new ProtobufTag(3, zzct.DEFAULT);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(protobufTag3.annotationType(), protobufTag3);
        if (hashMap3 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.seal(hashMap3);
        }


        Annotation protobufTag4 = new ProtobufTag(4, zzct.DEFAULT);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(protobufTag4.annotationType(), protobufTag4);
        if (hashMap4 == null) {
            Collections.emptyMap();
        } else {
            CollectionsUtil.seal(hashMap4);
        }


    }

    @Override 
    public final void encode(Object obj, Object obj2) {
        // encode expects an EncodeInput and an EncodingContext2; any other argument types fail
        // these casts with ClassCastException.
        EncodeInput encodeInput = (EncodeInput) obj;
        EncodingContext2 context2 = (EncodingContext2) obj2;

        throw null;
    }
}
