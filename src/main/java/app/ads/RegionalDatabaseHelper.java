/*
 * Serves a prebuilt SQLite file shipped in the app's assets. createDatabase deletes any local
 * copy, opens and closes the helper so the target path exists, then copies the asset over it.
 * Reads go through runQuery, which returns a raw cursor. onCreate and onUpgrade are empty, so all
 * tables and data come from the asset, and createDatabase must run before queries rely on them.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RegionalDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Reset by every constructor call to the app data directory plus "/databases/"; the file path
     * is this value followed by DATABASE_NAME.
     */
    public static String databasePath = "";

    /**
     * Raising this makes SQLiteOpenHelper call the empty onUpgrade, which changes nothing in the
     * copied file.
     */
    private static final int DATABASE_VERSION = 3;

    private static final String DATABASE_NAME = "regional_telugu";

    public static SQLiteDatabase database;
    public final Context context;

    /**
     * Holds the most recent cursor from runQuery, and each call overwrites it.
     */
    public Cursor cursor;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    public RegionalDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        databasePath = new StringBuilder().append(context.getApplicationInfo().dataDir).append("/databases/").toString();
        this.context = context;
    }

    public void copyDatabaseFromAssets() throws IOException {
        InputStream mInput = context.getAssets().open(DATABASE_NAME);
        String outFileName = new StringBuilder().append(databasePath).append(DATABASE_NAME).toString();
        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
        while ((length = mInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        mInput.close();
    }


    public void createDatabase() {

        File file = new File(new StringBuilder().append(databasePath).append(DATABASE_NAME).toString());

        // Removes any earlier copy, so each call replaces the local file with the asset.
        if (file.exists()) {
            File file1 = new File(new StringBuilder().append(databasePath).append(DATABASE_NAME).toString());
            file1.delete();
        }

        try {

            // Opening once creates the databases directory so FileOutputStream can write there;
            // closing first leaves no open connection on the file about to be overwritten.
            getReadableDatabase();
            close();
        } catch (RuntimeException ex) {
            System.out.println("Runtime Excetpion " + ex);
        }

        try {
            copyDatabaseFromAssets();
            Log.e("DataBaseHelper", "createDatabase database created");

        } catch (IOException mIOException) {
            // Turns the I/O failure into an Error, which catch blocks for Exception do not catch.
            throw new Error("ErrorCopyingDataBase");
        }

    }


    /**
     * The caller owns the returned cursor and must close it, as indexOfDate and getYears do.
     */
    public Cursor runQuery(String string) {

        try {
            SQLiteDatabase DB = getReadableDatabase();
            cursor = DB.rawQuery(string, null);
        } catch (RuntimeException ex) {
            // Retries the query once after a RuntimeException; a second failure propagates to the
            // caller.
            cursor = getReadableDatabase().rawQuery(string, null);
            System.out.println("runtime exception : " + ex);
        }
        return cursor;
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
