// Stand-in for Google datatransport internals (the SQLite event store), which no registry here
// serves.
package p2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import i2.Builder;
import i2.Query;
import l2.ErrorCode;

/**
 * Reads the stored events of one backend and priority from the events table and writes event ids
 * as an SQL IN list; a dropped-event count only goes to logcat here, whereas the library's SQLite
 * event store records it in its client metrics.
 */
public final class TaskQueue {
    public final Config config;
    private final SQLiteDatabase database;

    public TaskQueue(SQLiteDatabase database, Config config) {
        this.database = database;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // The oldest events of one backend and priority, at most limit of them.
    public ArrayList loadEvents(SQLiteDatabase db, Query query, int limit) {
        ArrayList<Event> events = new ArrayList<>();
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "payload"}, "backend_name = ? and priority = ?",
                new String[]{query.backendName, String.valueOf(query.category.ordinal())}, null, null, null, String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                events.add(new Event(cursor.getLong(0), query, new Builder(cursor.getString(1), cursor.getBlob(2)).build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    // "(1, 2, 3)" for the ids 1, 2 and 3.
    public static String toInClause(Iterable ids) {
        StringBuilder clause = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            clause.append(((Event) iterator.next()).id);
            if (iterator.hasNext()) {
                clause.append(',');
            }
        }
        return clause.append(')').toString();
    }

    public void recordDrop(long count, ErrorCode reason, String source) {
        Log.d("SQLiteEventStore", count + " events dropped from " + source + ": " + reason);
    }
}
