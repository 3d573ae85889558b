package analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the measurement SDK's event database (not served): the database, its logger and codec, a one-number
// query, the queue of upload batches, and the backfills asked for (kept in memory).
public class EventStore {
    public final Object scope;
    public final SQLiteDatabase db;
    public final Logger logger = new Logger();
    public final Serializer codec = new Serializer();
    public final List<QueuedBatch> uploadQueue = new ArrayList<>();
    public final List<Object[]> backfills = new ArrayList<>();

    public EventStore(AppScope scope, SQLiteDatabase db) {
        this.scope = scope;
        this.db = db;
    }

    // The stand-in runs on any thread and is always active.
    public void assertOnWorker() {
    }

    public void assertActive() {
    }

    public SQLiteDatabase database() {
        return db;
    }

    public Logger logger() {
        return logger;
    }

    public Serializer codec() {
        return codec;
    }

    public long queryLong(String sql, String[] args, long defaultValue) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : defaultValue;
        }
    }

    public void backfill(String appId, Long since, Object origin, Bundle params) {
        backfills.add(new Object[]{appId, since, origin, params});
    }

    public List getQueuedBatches(String appId, UploadRequest request, int limit) {
        List<QueuedBatch> batches = new ArrayList<>();
        for (QueuedBatch batch : uploadQueue) {
            if (batches.size() < limit && batch.appId.equals(appId)) {
                batches.add(batch);
            }
        }
        return batches;
    }
}
