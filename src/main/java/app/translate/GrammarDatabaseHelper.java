package app.translate;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the grammar database, table grammer(cat, subcat, text). The file comes ready-made: the
 * sentence screen copies it from the assets before the first open, so nothing is created here.
 */
public final class GrammarDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "data.db";
    /** Equal to the asset's user_version, so the copied file is opened as it is. */
    public static final int DATABASE_VERSION = 1;

    public GrammarDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Left empty because the copied asset already holds the table. If it opens before the copy, an
     * empty file with no grammer table results.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * With no upgrade step, raising DATABASE_VERSION only restamps the existing file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
