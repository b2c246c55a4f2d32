/*
 * Stores saved notes in one SQLite table and lets callers add, list and delete them. The
 * fragment's save path calls insertRecord, while getAllData and deleteRecord work with Model
 * objects carrying each row's ID and NOTES.
 */
package com.telsatix.all_languages.writesmsbyvoice.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telsatix.all_languages.writesmsbyvoice.model.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The schema version is 1. Raising it runs onUpgrade, which drops the table and every saved note
 * before recreating it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "save_record";
    public static final String TABLE_NAME = "save_record_table";
    public static final String NOTES_ID   = "ID";
    public static final String COL_1      ="DATE";
    public static final String COL_2      ="TIME";
    public static final String COL_3      ="NOTES";



    public DatabaseHelper( Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ID auto-increments, so deleted IDs are not reused. insertRecord fills only NOTES,
        // leaving DATE and TIME null.
        db.execSQL("create table "+TABLE_NAME+"(ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,DATE TEXT,TIME TEXT,NOTES TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

    public boolean insertRecord(String notes)
    {

        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put(COL_3,notes);
        // insert returns the new row ID, or -1 on failure, which becomes false.
        long result=db.insert(TABLE_NAME,null,contentValues);
        if(result== -1)
            return false;
        else
            return true;

    }
    public List<Model> getAllData(){
        List<Model> data         = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // There is no ORDER BY, so rows come in whatever order SQLite returns them. An empty table
        // gives an empty list because moveToFirst fails.
        Cursor cursor = sqLiteDatabase.rawQuery("select *from save_record_table",null);
        if(cursor.moveToFirst()){
            do{
                Model item = new Model();

                item.setId(cursor.getInt(cursor.getColumnIndex(NOTES_ID)));
                item.setSentences(cursor.getString(cursor.getColumnIndex(COL_3)));


                data.add(item);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return data;
    }

    public int deleteRecord(Model record){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Matches by the model's ID only and returns 0 when no row has it.
        int deletedRows=sqLiteDatabase.delete(TABLE_NAME,"ID =? ",new String[]{String.valueOf(record.getId())});
        sqLiteDatabase.close();
        return deletedRows;
    }
}
