/* Stand-in for datatransport's SQLiteEventStore (its fields and nested Function are private there), with the members the code uses. */
package eventstore;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import metrics.DroppedEvent;

public class SqliteEventStore implements N3.l_2.a_2 {
    public final Clock clock;
    public final Provider<String> namespaceProvider;
    private final SQLiteDatabase database;

    /** Opens the store on a database, creating its dropped-event and upload-state tables as its schema does. */
    public SqliteEventStore(SQLiteDatabase database, Clock clock, Provider<String> namespaceProvider) {
        this.database = database;
        this.clock = clock;
        this.namespaceProvider = namespaceProvider;
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        database.execSQL("CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        if (DatabaseUtils.queryNumEntries(database, "global_log_event_state") == 0) {
            database.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the function on the database in one transaction. */
    public <T> T runQuery(Function<SQLiteDatabase, T> function) {
        database.beginTransaction();
        try {
            T result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** recordLogEventDropped: adds the count to the log source's row for the reason. */
    @Override
    public void e(long eventsDroppedCount, DroppedEvent.Reason reason, String logSource) {
        runQuery(db -> {
            db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[] {logSource, reason.number});
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[] {eventsDroppedCount, logSource, reason.number});
            return null;
        });
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public interface Clock {
        long getTime();
    }

    public interface Provider<T> {
        T get();
    }
}
