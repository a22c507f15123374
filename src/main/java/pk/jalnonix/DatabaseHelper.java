/*
 * Opens a SQLite database that ships as a prebuilt asset instead of being built with SQL. The
 * constructor stores a fixed directory and file in static fields, then copies the asset into place
 * when either one is missing, and records that case in Navigator.dbNotFound. onCreate is empty
 * because the schema comes from the copied file. onUpgrade adds a countries table and a country
 * column on cities, but only to a file still at version 1. backupDB copies the live file to the
 * root of external storage.
 */
package pk.jalnonix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Fixed absolute path. dbDir, dbFile and backupDB all build on it rather than on the Context.
     */
    private static final String DB_PATH = "/data/data/pk.jalnonix/databases/";
    private static final String DATABASE_NAME = "chalo.db";
    private static String create_table_countries = "CREATE TABLE COUNTRIES(CountryId INTEGER PRIMARY KEY, CountryName TEXT)";
    private static String alter_table_cities = "ALTER TABLE CITIES ADD COLUMN CountryId INTEGER DEFAULT 1";
    private static String insert_country_pakistan = "INSERT INTO COUNTRIES(CountryId , CountryName) VALUES(1,'Pakistan')";
    private static int DATABASE_VERSION = 10;
    /**
     * These are static and shared by every instance, and each constructor call overwrites them.
     * createDatabaseIfNotExists reads dbDir, so a constructor must run first, or that call throws
     * NullPointerException.
     */
    private static Context myContext;
    private static File dbDir;
    private static File dbFile;

    public DatabaseHelper(Context context) throws IOException {
        // super only records the name and version here. The asset copy below finishes before the
        // helper itself opens the database.
        super(context,DATABASE_NAME, null ,DATABASE_VERSION);
        myContext=context;
        dbDir = new File(DB_PATH);
        dbFile = new File(DB_PATH + DATABASE_NAME);
        createDatabaseIfNotExists(context);
    }

    // Copies the bundled database from the assets when the directory or file is missing
    public static void createDatabaseIfNotExists(Context context) throws IOException {

        if (!dbDir.exists()) {
            // mkdir creates only the last path segment, and its result is not checked.
            dbDir.mkdir();
            Navigator.dbNotFound = true;
        }
        else
        {
            if(!dbFile.exists())
                Navigator.dbNotFound = true;
        }

        // This class only ever sets the flag to true and never clears it, so any later call that
        // finds it already true copies the asset over the file again.
        if(Navigator.dbNotFound)
        {
            // The asset is opened outside the try, so a missing asset throws straight to the
            // caller before any output stream exists.
            InputStream myInput = context.getAssets().open(DATABASE_NAME);
            OutputStream myOutput = null;
            try {
            // Open the target database file as the output stream
            myOutput = new FileOutputStream(dbFile);
            //transfer bytes from the inputfile to the outputfile

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, and the > 0 test also stops on 0. A 2500-byte
            // asset is copied as 1024, 1024, then 452 bytes.
            while ((length = myInput.read(buffer))>0){
                myOutput.write(buffer, 0, length);
            }
            // Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
            } catch (IOException e) {
                // Both streams are closed before the exception is rethrown, so the constructor
                // fails with the original IOException.
                closeQuietly(myOutput);
                closeQuietly(myInput);
                throw e;
            }
        }

    }

    /**
     * Returns true only when the whole file has been copied. On any IOException it prints the
     * trace, closes both streams and returns false.
     */
    public boolean backupDB(){
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(DB_PATH + DATABASE_NAME);
            // The target is the external storage root under the same file name, and each call
            // overwrites it.
            String fname = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + DATABASE_NAME;
            out = new FileOutputStream(fname);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            out.flush();
            out.close();
            in.close();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(out);
            closeQuietly(in);
        }

        return false;
    }

    /**
     * Errors from close are swallowed so they cannot replace the exception that led to the
     * cleanup.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Tests the version stored in the file, not the oldVersion argument. A file at version 1
        // opened with version 10 runs all three statements and is set to 10. Any other stored
        // version skips them.
        if(sqLiteDatabase.getVersion()==1){
            sqLiteDatabase.execSQL(create_table_countries);
            sqLiteDatabase.execSQL(alter_table_cities);
            // The ALTER default of 1 gives every existing city a CountryId of 1, which matches the
            // row inserted here.
            sqLiteDatabase.execSQL(insert_country_pakistan);
            sqLiteDatabase.setVersion(i1);
        }
    }
}
