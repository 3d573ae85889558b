package app.translate;

import checks.Checks;

/**
 * One row of the ListItem list; isHeader chooses between the header and plain layouts.
 */
public final class ListItem {
  public final String text;
  public final boolean isHeader;

  public ListItem(String string, boolean bl) {
    // The text must not be null.
    Checks.checkParameter("content", string);
    this.text = string;
    this.isHeader = bl;
  }
}
