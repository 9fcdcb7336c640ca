/*
 * Stores rows of name, link and path text in one SQLite table, moretheme, in the Kahaniya
 * database. The constructor opens a single writable connection and keeps it in sqldb, and every
 * query, insert and delete method uses that shared connection. Rows are looked up by appname, but
 * the table has no key or unique constraint on that column.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class cmpDataBase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Kahaniya";
    private static final String TABLE_NAME = "moretheme";
    private static final int DATABASE_VERSION = 1;
    SQLiteDatabase sqldb;
    Context context;
    public cmpDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening here creates the database and runs onCreate on first use, or onUpgrade when
        // DATABASE_VERSION rises, so the table exists before any method below runs.
        sqldb = this.getWritableDatabase();
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "create table " + TABLE_NAME + "(appname text,link text,path text)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every stored row and rebuilds an empty table.
        String query = "drop table if exists " + TABLE_NAME;
        db.execSQL(query);
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }


    //theme table
    public boolean checktheme(String appname) {
        String query = "select * from " + TABLE_NAME + " where appname=?";
        Cursor cursor = sqldb.rawQuery(query, new String[]{String.valueOf(appname)});
        // Any count of one or more matching rows, duplicates included, counts as present.
        if (cursor.getCount() < 1) {
            cursor.close();
            return false;
        } else {
            cursor.close();
            return true;
        }

    }

    public void insertmoretheme(String appname, String link, String path) {
        ContentValues cv = new ContentValues();
        cv.put("appname", appname);
        cv.put("link", link);
        cv.put("path", path);
        // A second insert with the same appname adds another row; checktheme can be called first
        // to avoid that.
        sqldb.insert(TABLE_NAME, null, cv);

    }

    public String getthemepath(String name) {
        Cursor c = sqldb.rawQuery("select path from " + TABLE_NAME + " where appname=?",
                new String[]{String.valueOf(name)});
        String path = "";
        // With no match, moveToNext returns false and getString throws, which the catch absorbs,
        // so the empty string is returned; with duplicate rows the first row's path wins.
        try {
            c.moveToNext();
            path = c.getString(0);
        } catch (Exception e) {

        }
        c.close();
        return path;
    }

    /**
     * The caller owns the returned cursor and has to close it.
     */
    public Cursor alltheme() {
        String query = "select * from " + TABLE_NAME;
        return sqldb.rawQuery(query, null);
    }

    public void deletetheme(String app) {
        sqldb.delete(TABLE_NAME, "appname=?", new String[]{String.valueOf(app)});

    }

    public void clear() {
        sqldb.delete(TABLE_NAME, null, null);
    }


}
