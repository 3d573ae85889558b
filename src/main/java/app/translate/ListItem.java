/*
 * Fixed list row for CategoryAdapter mode 1: non-null text plus a flag that picks the header or
 * entry layout.
 */
package app.translate;

import kotlin.jvm.internal.Intrinsics;


public final class ListItem {
  public final String text;
  public final boolean isHeader;

  public ListItem(String string, boolean bl) {
    Intrinsics.checkNotNullParameter(string, "content");
    this.text = string;
    this.isHeader = bl;
  }
}
