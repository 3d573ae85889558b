/*
 * Serves three dialog buttons on the history list screen, selected by action. Action 1 clears the
 * whole history: it cancels the dialog, shows both ad containers again, opens the history
 * database, deletes every row of the "translator" table and reloads the list. Action 0 and any
 * other value only restore the ad containers and cancel the dialog. Each path throws an
 * uninitialized-property exception when a container or the database is not assigned.
 */
package app.translate;

import all.language.translator.hub.chinesetohinditranslator.TextHistoryListActivity;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import data.HistoryDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  /**
   * 1 means clear all; every other value only restores the containers and closes the dialog.
   */
  public final int action;
  public final TextHistoryListActivity activity;

  public DialogClickListener(TextHistoryListActivity textHistoryListActivity, int i) {
    this.action = i;
    this.activity = textHistoryListActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    View adtopviewcontainer;
    TextHistoryListActivity activity = this.activity;
    switch (action) {
      case 0: {
        final int initialIndex = TextHistoryListActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        adtopviewcontainer = activity.adTopContainer;
        if (adtopviewcontainer == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
          throw null;
        }
        // In this branch, both containers are made VISIBLE before the dialog is cancelled.
        adtopviewcontainer.setVisibility(View.VISIBLE);
        adtopviewcontainer = activity.adBottomContainer;
        if (adtopviewcontainer == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
          throw null;
        }
        adtopviewcontainer.setVisibility(View.VISIBLE);
        dialog.cancel();
        return;
      }
      case 1: {
        final int initialIndex2 = TextHistoryListActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Here the dialog is cancelled first, so it closes even if a later step throws.
        dialog.cancel();
        adtopviewcontainer = activity.adTopContainer;
        if (adtopviewcontainer == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
          throw null;
        }
        adtopviewcontainer.setVisibility(View.VISIBLE);
        adtopviewcontainer = activity.adBottomContainer;
        if (adtopviewcontainer == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
          throw null;
        }
        adtopviewcontainer.setVisibility(View.VISIBLE);
        final HistoryDatabase history = activity.historyDatabase;
        if (history == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adp");
          throw null;
        }
        // Opening the history database must come before reading its database field, which the next
        // lines rely on.
        history.open();
        final HistoryDatabase sqLite = activity.historyDatabase;
        if (sqLite != null) {
          final SQLiteDatabase database = sqLite.database;
          Intrinsics.checkNotNull(database);
          // A null where clause makes SQLiteDatabase delete every row of the table, not a single
          // entry.
          database.delete("translator", null, null);
          try {
            // Only a failure while reloading is caught and printed; by then the rows are already
            // gone.
            activity.reloadList();
          } catch (final Exception exception) {
            exception.printStackTrace();
            return;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("adp");
          throw null;
        }
        return;
      }
      // Behaves the same as action 0.
      default: {
        final int initialIndex3 = TextHistoryListActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        adtopviewcontainer = activity.adTopContainer;
        if (adtopviewcontainer == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adtopviewcontainer");
          throw null;
        }
        adtopviewcontainer.setVisibility(View.VISIBLE);
        adtopviewcontainer = activity.adBottomContainer;
        if (adtopviewcontainer == null) {
          Intrinsics.throwUninitializedPropertyAccessException("adviewcontainer");
          throw null;
        }
        adtopviewcontainer.setVisibility(View.VISIBLE);
        dialog.cancel();
        return;
      }
    }
  }
}
