/*
 * Creates two keyless tables of id, title and seek in the version-1 database streambox.db, and
 * deletes rows from either by id and title.
 */
package nemosofts.streambox.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Saved playback positions, a row an item, in movie_seek and epi_seek. */
public class DBHelper extends SQLiteOpenHelper {
    public DBHelper(Context context) {
        super(context, "streambox.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE movie_seek (id TEXT, title TEXT, seek INTEGER)");
        db.execSQL("CREATE TABLE epi_seek (id TEXT, title TEXT, seek INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void removeSeek(String table, String id, String title) {
        // Deletes every row where both id and title match, so duplicates go together; when nothing
        // matches, nothing is deleted.
        getWritableDatabase().delete(table, "id = ? AND title = ?", new String[]{id, title});
    }
}
