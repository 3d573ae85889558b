/*
 * Forwards a row tap to the adapter's host callback with the row's text. Type 0 is used for
 * categories and 1 for subcategories, but both call the callback the same way.
 */
package app.translate;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements android.view.View.OnClickListener {
  public final int type;
  public final RecyclerView.Adapter adapter;
  public final String text;

  public ItemClickListener(
      RecyclerView.Adapter recyclerAdapter,
      String str,
      int i) {
    this.type = i;
    this.adapter = recyclerAdapter;
    this.text = str;
  }

  @Override
  public final void onClick(android.view.View view) {
    CategoryAdapter categoryAdapter;
    Function1 host;
    switch (type) {
      case 0:
        categoryAdapter = (CategoryAdapter) adapter;
        // This cast holds only for adapters built with the Function1 constructor.
        host = (Function1) categoryAdapter.host;
        host.invoke(text);
        return;
      default:
        categoryAdapter = (CategoryAdapter) adapter;
        host = (Function1) categoryAdapter.host;
        host.invoke(text);
        return;
    }
  }
}
