package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.text.DateFormat;
import java.util.Date;

/**
 * The translation history database: one table "translator" with an integer key "_id", the source
 * text, its translation, the two languages and the date.
 */
public final class HistoryDatabase extends SQLiteOpenHelper {
    public static final String TABLE = "translator";

    /** The open database; set by {@link #open()}. */
    public SQLiteDatabase database;

    public HistoryDatabase(Context context) {
        // Schema version 1; onUpgrade is empty, so raising this number leaves the existing table
        // as it is.
        super(context, "translator.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The date is kept as text in details; there is no separate timestamp column.
        db.execSQL("CREATE TABLE translator (_id INTEGER PRIMARY KEY AUTOINCREMENT, input_text TEXT,"
                + " output_text TEXT, source_language TEXT, target_language TEXT, details TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HistoryDatabase open() {
        database = getWritableDatabase();
        return this;
    }

    /** Stores one translation, dated now. */
    public long saveTranslation(String inputText, String outputText, String sourceLanguage, String targetLanguage) {
        ContentValues values = new ContentValues();
        values.put("input_text", inputText);
        values.put("output_text", outputText);
        values.put("source_language", sourceLanguage);
        values.put("target_language", targetLanguage);
        // Formatted in the device's default locale, so the stored text is for display and does not
        // sort by time.
        values.put("details", DateFormat.getDateTimeInstance().format(new Date()));
        // open() runs first so database is set; insert returns the new row id, or -1 on failure.
        return open().database.insert(TABLE, null, values);
    }
}
