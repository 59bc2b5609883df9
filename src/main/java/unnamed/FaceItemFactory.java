/*
 * Hands the source to the list base class and builds a new item, holding the source and the
 * requested position, on each itemAt call, with nothing cached.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face.zzbd;

public final class FaceItemFactory extends FaceListBase {

    public final zzbd source;

    public FaceItemFactory(zzbd source) {
        super(source);
        this.source = source;
    }

    @Override
    public final Object itemAt(int position) {
        return new FaceListItem(source, position);
    }
}
