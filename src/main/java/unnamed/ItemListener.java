package unnamed;

/**
 * State callback fixed to ItemState values; it adds no methods of its own.
 */
public interface ItemListener extends StateCallback<ItemState> {
}
