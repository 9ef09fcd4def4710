package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressWarnings({"FieldCanBeLocal", "SpellCheckingInspection"})
public class StatusDbHelper extends SQLiteOpenHelper {

     private static String DATABASE_NAME = "FaduAttitude";

    private final Context context;
    private SQLiteDatabase database;
    private boolean copyPending = false;

    String databasePath = null;

    public StatusDbHelper(Context context) {
        // Schema version 10. Raising it triggers onUpgrade, which recopies the asset.
        super(context, DATABASE_NAME, null, 10);
        this.context = context;
        // This path must match where SQLiteOpenHelper keeps DATABASE_NAME, so the copy lands on
        // the file the helper opens.
        databasePath = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        Log.e("Path1", databasePath);

    }

    // Returns true only if the file exists and opens read-only. Any SQLiteException counts as
    // absent.
    private boolean checkDatabase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = databasePath + DATABASE_NAME;
            Log.e("databasenm", myPath);
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    private void copyDatabase() throws IOException {
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        String outFileName = databasePath + DATABASE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[10];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onOpen(SQLiteDatabase Database) {
        super.onOpen(Database);
        // disableWriteAheadLogging exists from API 16. Calling it keeps the database in
        // rollback-journal mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Database.disableWriteAheadLogging();
        }
        // The asset copy that onUpgrade asked for, made once the upgrade transaction has ended.
        if (copyPending) {
            copyPending = false;
            try {
                copyDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version increase replaces the whole file with the asset copy, discarding local
        // changes. The copy waits for onOpen, as the file is still in the upgrade transaction
        // here. A copy failure is only logged.
        if (newVersion > oldVersion) {
            copyPending = true;
        }
    }

    public void createDatabase() throws IOException {
        boolean dbExist = checkDatabase();
        if (!dbExist) {
            // Opening the database first makes the helper create the databases directory and an
            // empty file, which copyDatabase then overwrites. Closing it makes the helper open the
            // copy afterwards rather than keep the empty file's schema.
            this.getReadableDatabase().close();
            try {
                this.copyDatabase();
            } catch (IOException e) {
                // A failed first copy is fatal: it throws an Error, not an exception.
                throw new Error("Error copying database");
            }
        }
    }

    // The caller must close the returned cursor.
    public Cursor getStatuses() {
        SQLiteDatabase db = this.getWritableDatabase();
        String status = "select * from status";
        Cursor cursor = db.rawQuery(status, null);
        return cursor;
    }

    public void openDatabase() {
        String databasepath = databasePath + DATABASE_NAME;
        SQLiteDatabase sqlDatabase = SQLiteDatabase.openDatabase(databasepath,
                null, SQLiteDatabase.OPEN_READONLY);
        database = sqlDatabase;
        Log.e("myDataBasenm", "" + database);
    }




}
