/*
 * Pairs an item view with a RecyclerView. getView returns the item view, and the RecyclerView is
 * only stored.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHolderItem implements ViewProvider {

  public final View item;

  public final RecyclerView dock;

  public RecyclerViewHolderItem(View item, RecyclerView dock) {
    this.item = item;
    this.dock = dock;
  }

  @Override
  public View getView() {
    return item;
  }
}
