/*
 * Stores favourite statuses in the SQLite table dress of database dress, one row per status id
 * with its text in url. addData inserts a row, getAllData returns every row as a cursor the caller
 * must close, and deleteData removes a row by id.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class FavoritesDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "ContentValues";

    public FavoritesDbHelper(Context context) {
        super(context, "dress", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String create_table = "CREATE TABLE dress (ID INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT)";
        sqLiteDatabase.execSQL(create_table);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Raising the schema version drops the table, and with it every saved favourite, before
        // recreating it.
        String drop_table = "DROP TABLE IF EXISTS dress";
        sqLiteDatabase.execSQL(drop_table);
        onCreate(sqLiteDatabase);
    }

    public boolean addData(int status_id, String status_desc) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The id is set explicitly, so adding a status that is already saved conflicts with the
        // primary key; insert then returns -1 and the method returns false.
        contentValues.put("id", status_id);
        contentValues.put("url", status_desc);

        Log.d(TAG, "addData: Adding " + status_id + " to " + "dress");

        long result = sqLiteDatabase.insert("dress", null, contentValues);
        Log.e("result", "" + result);
        //if data is inserted incorrectly it will return -1
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor getAllData() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        String select_all = "SELECT * FROM dress";
        Cursor data = sqLiteDatabase.rawQuery(select_all, null);
        return data;
    }

    public void deleteData(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The quoted id is text, but the INTEGER column's affinity converts it, so the row with
        // that numeric id still matches. Column names are case-insensitive, so id finds ID.
        String query = "DELETE FROM " + "dress" + " WHERE " + "id" + " = '" + id + "'";
        Log.d(TAG, "deleteName: query: " + query);
        Log.d(TAG, "deleteName: Deleting " + id + " from database.");
        db.execSQL(query);
    }

}
