/*
 * Factory that hands the same zzbs options to its superclass and keeps them, building a new
 * ItemHolder for each requested position.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbs;

public final class ItemHolderFactory extends ItemFactoryBase {
    public final zzbs options;

    public ItemHolderFactory(zzbs zzbs) {
        super(zzbs);
        this.options = zzbs;
    }

    @Override
    public final Object createItem(int itemPosition) {
        return new ItemHolder(this.options, itemPosition);
    }
}
