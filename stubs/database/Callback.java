package database;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

// Stand-in for sqlite-framework's package-private FrameworkSQLiteOpenHelper.DBRefHolder: keeps the one wrapper made
// for the open database.
public final class Callback {
    public FrameworkSQLiteDatabase db;

    public FrameworkSQLiteDatabase wrap(SQLiteDatabase sqLiteDatabase) {
        if (db == null || !db.isDelegate(sqLiteDatabase)) {
            db = new FrameworkSQLiteDatabase(sqLiteDatabase);
        }
        return db;
    }
}
