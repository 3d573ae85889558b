/*
 * Handles the confirm button for deleting one history entry on the history list screen. It closes
 * the dialog, makes both ad containers visible again and opens the activity's history database. It
 * then finds the entry at position in the shared AdCounter.historyItems list, deletes the matching
 * row from the "translator" table and reloads the list.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.TextHistoryListActivity;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import data.HistoryDatabase;
import kotlin.jvm.internal.Intrinsics;
import util.AdCounter;

import java.util.ArrayList;

public final class DeleteEntryListener implements DialogInterface.OnClickListener {

  public final TextHistoryListActivity activity;
  /**
   * Index into AdCounter.historyItems, so it must still match that list when the button is
   * pressed.
   */
  public final int position;

  public DeleteEntryListener(TextHistoryListActivity textHistoryListActivity, int i) {
    this.activity = textHistoryListActivity;
    this.position = i;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    String id;
    TextHistoryListActivity activity = this.activity;
    int position = this.position;
    int remoteConfig = TextHistoryListActivity.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    dialog.cancel();

    View adtopviewcontainer = activity.adTopContainer;
    if (adtopviewcontainer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
      throw null;
    }
    // The containers are checked before the database is touched, so a missing container throws and
    // nothing is deleted.
    adtopviewcontainer.setVisibility(View.VISIBLE);

    View adviewcontainer = activity.adBottomContainer;
    if (adviewcontainer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
      throw null;
    }

    adviewcontainer.setVisibility(View.VISIBLE);
    HistoryDatabase history = activity.historyDatabase;
    if (history != null) {
      history.open();
      try {
        final ArrayList h = AdCounter.historyItems;
        Intrinsics.checkNotNull(h);
        id = ((HistoryItem) h.get(position)).id;
        Intrinsics.checkNotNull(id);
        // The stored id is text. For example, "42" becomes 42 and the where clause reads "_id=42".
        // A non-numeric id raises NumberFormatException, which is printed and ends the click
        // without deleting anything.
        final int id_number = Integer.parseInt(id);
        final HistoryDatabase sqLite = activity.historyDatabase;
        if (sqLite != null) {
          final SQLiteDatabase database = sqLite.database;
          Intrinsics.checkNotNull(database);
          final String whereClause = "_id" + "=" + id_number;
          database.delete("translator", whereClause, null);
          // Reloading right after the delete keeps the shown list in step with the table.
          activity.reloadList();
          return;
        }
      } catch (final NumberFormatException exception) {
        exception.printStackTrace();
        return;
      }
      // A missing history database reports "adp" as uninitialized instead of silently skipping the
      // delete.
      Intrinsics.throwUninitializedPropertyAccessException("adp");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adp");
    throw null;
  }
}
