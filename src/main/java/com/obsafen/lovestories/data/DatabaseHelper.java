package com.obsafen.lovestories.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obsafen.lovestories.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
        //The Android's default system path of your application database.
        private static String DB_PATH = "";
        /**
         * The database file name comes from AppConstants.databaseFileName.
         */
        private static String DB_NAME = AppConstants.databaseFileName;
        private final Context context;
        private static String TAG = "DataBaseHelper";
        @SuppressLint("SdCardPath")
        public DatabaseHelper(Context context) {
            // Version 1; raising it makes onUpgrade replace the file with the asset copy.
            super(context, DB_NAME, null, 1);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
            } else {
                DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
            }
            this.context = context;
        }

        /**
         * Creates a empty database on the system and rewrites it with your own database.
         */
        public void createDatabase() {

            boolean dbExist = checkDatabase();
            if (dbExist) {
                //do nothing - database already exist
            } else {
                //By calling this method and empty database will be created into the default system path
                //of your application so we are going to be able to overwrite that database with our database.
                this.getReadableDatabase();
                this.close();
                try {
                    copyDatabase();
                    Log.e(TAG, "createDatabase database created");
                } catch (IOException e) {
                    // A failed copy is thrown as an Error, not a checked exception.
                    throw new Error("ErrorCopyingDataBase");
                }
            }
        }

        /**
         * Check if the database already exist to avoid re-copying the file each time you open the application.
         *
         * @return true if it exists, false if it doesn't
         */
        private boolean checkDatabase() {
            // Only checks that the file exists, not that its contents are complete or current.
            File dbFile = new File(DB_PATH + DB_NAME);
            return dbFile.exists();
        }

        /**
         * Copies your database from your local assets-folder to the just created empty database in the
         * system folder, from where it can be accessed and handled.
         * This is done by transferring bytestream.
         */
        private void copyDatabase() throws IOException {
            //Open your local db as the input stream
            InputStream myInput = context.getAssets().open(DB_NAME);
            // Path to the just created empty db
            String outFileName = DB_PATH + DB_NAME;
            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // Copies 1024 bytes at a time until read returns -1 at end of stream.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            //Close the streams
            myOutput.flush();
            // The streams are not closed if a read or write throws.
            myOutput.close();
            myInput.close();

        }

        @Override
        public void onCreate(SQLiteDatabase db) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // deleteDatabase is given a full path here rather than a bare name; the copy below
            // then writes to the same path.
            context.deleteDatabase(DB_PATH + AppConstants.databaseFileName);
            try {
                copyDatabase();
            } catch (IOException e) {
                // A failed copy during upgrade is only logged, not thrown.
                e.printStackTrace();
            }
        }
}
