/*
 * Finds the itemText TextView of a ListItem row once, when the holder is created, so binds don't
 * search the view tree again. Both item_1 and item_2 need a view with that id, or the constructor
 * throws.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;


public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public ItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.itemText);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.textView = (TextView) findViewById;
    }
}
