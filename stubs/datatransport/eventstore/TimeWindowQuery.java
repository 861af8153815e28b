/* Stand-in for the time window query of datatransport's SQLiteEventStore (a private lambda there). */
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.TimeWindow;

public final class TimeWindowQuery implements SqliteEventStore.Function<SQLiteDatabase, TimeWindow> {
    private final long now;

    public TimeWindowQuery(long now) {
        this.now = now;
    }

    /** From the last metrics upload to now. */
    @Override
    public TimeWindow apply(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0])) {
            cursor.moveToNext();
            return new TimeWindow(cursor.getLong(0), now);
        }
    }
}
