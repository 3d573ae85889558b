package app.translate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a subcategory row; it keeps its adapter so the row's click listener can reach the
 * adapter's host.
 */
public final class SubcategoryViewHolder extends RecyclerView.ViewHolder {
    public final CategoryAdapter adapter;

    /**
     * The adapter is fixed when the holder is made, so a recycled row keeps it.
     */
    public SubcategoryViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        this.adapter = categoryAdapter;
    }
}
