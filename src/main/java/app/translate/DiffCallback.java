/*
 * Gives DiffUtil two lists for a CategoryAdapter: the old list is the adapter's current items and
 * the new list is the one passed at construction. Items count as the same, and as having the same
 * contents, exactly when they are equal by equals. A changed string therefore shows up as a
 * removal plus an insertion rather than as an update. Both mode values take identical paths.
 */
package app.translate;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.Callback {
  public final int mode;
  /**
   * Must be a CategoryAdapter, because every method casts it.
   */
  public final RecyclerView.Adapter adapter;
  public final ArrayList newItems;

  public DiffCallback(
      RecyclerView.Adapter recyclerAdapter,
      ArrayList arrayList,
      int i) {
    this.mode = i;
    this.adapter = recyclerAdapter;
    this.newItems = arrayList;
  }

  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    boolean same;
    switch (mode) {
      case 0:
        // The adapter's items are read at call time, so they must stay unchanged until the diff
        // finishes.
        same = Intrinsics.areEqual(((CategoryAdapter) adapter).items.get(oldItemPosition), newItems.get(newItemPosition));
        break;
      default:
        same = Intrinsics.areEqual(((CategoryAdapter) adapter).items.get(oldItemPosition), newItems.get(newItemPosition));
    }
    return same;
  }

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    boolean same;
    switch (mode) {
      case 0:
        same = Intrinsics.areEqual(((CategoryAdapter) adapter).items.get(oldItemPosition), newItems.get(newItemPosition));
        break;
      default:
        same = Intrinsics.areEqual(((CategoryAdapter) adapter).items.get(oldItemPosition), newItems.get(newItemPosition));
    }
    return same;
  }

  @Override
  public final int getNewListSize() {
    int size;
    switch (mode) {
      case 0:
        size = newItems.size();
        break;
      default:
        size = newItems.size();
    }
    return size;
  }

  @Override
  public final int getOldListSize() {
    int size;
    switch (mode) {
      case 0:
        // The old size comes from the live adapter list, matching the indexes used in the two
        // comparisons above.
        size = ((CategoryAdapter) adapter).items.size();
        break;
      default:
        size = ((CategoryAdapter) adapter).items.size();
    }
    return size;
  }
}
