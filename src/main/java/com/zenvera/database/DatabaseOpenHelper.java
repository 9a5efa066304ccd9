/*
 * Connects the faces database to Android's SQLiteOpenHelper, which creates the file on first open
 * and calls onCreate to build the faces table.
 */
package com.zenvera.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenvera.database.DatabaseConstants.TABLE_FACES;

import static com.zenvera.database.DatabaseConstants.DATABASE_NAME;
import static com.zenvera.database.DatabaseConstants.DATABASE_VERSION;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    /**
     * The name and version arguments are not used; the constants are passed instead, so every
     * instance opens the same file.
     */
    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_FACES.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
