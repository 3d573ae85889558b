package database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper fields (internal, not public): the context, database
// name, the open callback ("factory"), whether to use the no-backup directory, whether data loss on recovery is
// allowed ("multiInstanceInvalidation") and whether write-ahead logging is on.
public final class DatabaseConfig {
    public Context context;
    public String name;
    public SupportSQLiteOpenHelper.Callback factory;
    public boolean useNoBackupDir;
    public boolean multiInstanceInvalidation;
    public boolean writeAheadLogging;
}
