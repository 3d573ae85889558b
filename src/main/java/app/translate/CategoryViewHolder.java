/*
 * Holds a category row's view together with the adapter that created it, so the row's click
 * listener can reach the adapter's host callback.
 */
package app.translate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public  final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter categoryAdapter, View view) {
        super(view);
        this.adapter = categoryAdapter;
    }
}
