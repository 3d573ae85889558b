/*
 * Backs RecyclerView lists in three modes chosen by viewType: 0 shows category strings, 1 shows
 * ListItem rows that are either headers or entries, and any other value shows subcategory strings.
 * In the string modes, host is a Function1 that each row's ItemClickListener calls with the tapped
 * text; in mode 1, host is the activity used to inflate rows. onCreateViewHolder, getItemViewType
 * and onBindViewHolder all switch on the same viewType, so the holder class and the element type
 * of items must match the mode. DiffCallback reads items directly to compare it against a
 * replacement list.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter {
  /**
   * Fixed per instance; it decides the holder class, the layout and the element type held in
   * items.
   */
  public final int viewType;
  /**
   * Either a Function1 or an AppCompatActivity depending on the constructor, so each cast on it is
   * valid only in its own mode.
   */
  public final Object host;
  public final ArrayList items;

  public CategoryAdapter(ArrayList arrayList, Function1 callback, int i) {
    this.viewType = i;
    this.items = arrayList;
    this.host = callback;
  }

  /**
   * The activity constructor always selects mode 1.
   */
  public CategoryAdapter(AppCompatActivity baseActivity, ArrayList list) {
    this.viewType = 1;
    this.host = baseActivity;
    this.items = list;
  }

  /**
   * Appends one row and reports a single insertion at the new last index. For example, a list of 3
   * becomes 4 and position 3 is announced, so existing rows are not rebound.
   */
  public final void addItem(ListItem listItem) {
    ArrayList arrayList = items;
    Intrinsics.checkNotNull(arrayList);
    arrayList.add(listItem);
    final int size = arrayList.size() - 1;
    notifyItemRangeInserted(size, 1);
  }

  @Override
  public final int getItemCount() {
    ArrayList arrayList;
    int size;
    switch (viewType) {
      case 0:
        size = items.size();
        break;
      case 1:
        arrayList = items;
        // Only mode 1 accepts a null list, counting it as empty.
        size = arrayList == null ? 0 : arrayList.size();
        break;
      default:
        size = items.size();
    }
    return size;
  }

  @Override
  public int getItemViewType(int i) {
    int itemViewType;
    switch (viewType) {
      case 1:
        ArrayList arrayList = items;
        Intrinsics.checkNotNull(arrayList);
        // Headers map to view type 0 and other entries to 1; onCreateViewHolder uses this value to
        // pick item_1 or item_2.
        itemViewType = ((ListItem) arrayList.get(i)).isHeader ? 0 : 1;
        break;
      default:
        // Outside mode 1, every row shares the default view type.
        itemViewType = super.getItemViewType(i);
    }
    return itemViewType;
  }

  @Override
  public final void onBindViewHolder(
      RecyclerView.ViewHolder holder, int i) {
    switch (viewType) {
      case 0:
        CategoryViewHolder viewholder = (CategoryViewHolder) holder;
        String str = (String) items.get(i);
        Intrinsics.checkNotNullParameter(str, "category");
        View categoryItemText = viewholder.itemView;
        ((TextView) categoryItemText.findViewById(R.id.categoryItemText)).setText(str);
        // Listener type 0 marks a category row; the tap passes this string to the host callback.
        categoryItemText.setOnClickListener(new ItemClickListener(viewholder.adapter, str, 0));
        break;
      case 1:
        ItemViewHolder viewholder1 = (ItemViewHolder) holder;
        ArrayList arrayList = items;
        Intrinsics.checkNotNull(arrayList);
        ListItem listItem = (ListItem) arrayList.get(i);
        TextView textView = viewholder1.textView;
        // Set on every bind so a reused holder always shows its text.
        textView.setVisibility(View.VISIBLE);
        textView.setText(listItem.text);
        break;
      default:
        SubcategoryViewHolder viewholder2 = (SubcategoryViewHolder) holder;
        String str2 = (String) items.get(i);
        Intrinsics.checkNotNullParameter(str2, "subcategory");
        View subcategoryItemText = viewholder2.itemView;
        ((TextView) subcategoryItemText.findViewById(R.id.categoryItemText)).setText(str2);
        subcategoryItemText.setOnClickListener(new ItemClickListener(viewholder2.adapter, str2, 1));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup viewGroup, int i) {
    RecyclerView.ViewHolder holder;
    LayoutInflater from;
    switch (viewType) {
      case 0:
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View categoryView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_text_view, viewGroup, false);
        Intrinsics.checkNotNull(categoryView);
        holder = new CategoryViewHolder(this, categoryView);
        break;
      case 1:
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Object obj = this.host;
        // Here i is the view type from getItemViewType, so 0 means a header and gets layout
        // item_1.
        if (i == 0) {
          from = LayoutInflater.from((AppCompatActivity) obj);
          View inflate = from.inflate(R.layout.item_1, viewGroup, false);
          Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
          holder = new ItemViewHolder(inflate);
        } else {
          from = LayoutInflater.from((AppCompatActivity) obj);
          View inflate = from.inflate(R.layout.item_2, viewGroup, false);
          Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
          holder = new ItemViewHolder(inflate);
        }
        break;
      default:
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Subcategory rows reuse the category layout and its categoryItemText view.
        View subcategoryView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_text_view, viewGroup, false);
        Intrinsics.checkNotNull(subcategoryView);
        holder = new SubcategoryViewHolder(this, subcategoryView);
    }
    return holder;
  }
}
