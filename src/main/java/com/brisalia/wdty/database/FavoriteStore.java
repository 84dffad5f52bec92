/*
 * Keeps favorited community posts in the CommntyData table through one writable database opened in
 * the constructor and held until close. A post's tid is written to the aid column and matched
 * against it, so save, updateDateline, deleteIfExists and queryByAid all key on tid. save skips
 * posts already stored, while saveAll inserts without checking. Reads map each row back to a
 * CommntyData and fall back to a default fname when that column cannot be read.
 */
package com.brisalia.wdty.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brisalia.wdty.model.CommntyData;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个类对应一个表的CRUD操作
 */
public class FavoriteStore {
    private SQLiteDatabase db;
    private DatabaseHelper helper;

    public FavoriteStore(Context context) {
        helper = new DatabaseHelper(context);
        db = helper.getWritableDatabase();
    }

    public void saveAll(List<CommntyData> datas) {
        db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failing insert rolls back all of them.
            // The leading null lets SQLite assign _id, and the eight values follow the column
            // order from aid to fname.
            for (CommntyData data : datas)
                db.execSQL("INSERT INTO CommntyData VALUES(null,?, ?, ?, ?, ?, ?, ?, ?)",
                        new Object[]{data.tid, data.attachment, data.authorid, data.subject,
                                data.dateline, data.author, data.replies,data.fname});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void save(CommntyData data) {
        // Stopping when the tid is already stored means saving twice keeps one row.
        if (queryByAid(data.getTid()).size() > 0) {
            return;
        }
        db.beginTransaction();
        try {
            // execSQL用来执行SQL语句
            db.execSQL("INSERT INTO CommntyData VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{data.tid, data.attachment, data.authorid, data.subject,
                            data.dateline, data.author, data.replies,data.fname});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * 修改时间的方法
     * @param data
     */
    public void updateDateline(CommntyData data) {

        ContentValues values = new ContentValues();
        values.put("dateline", data.dateline);
        // Only dateline changes, on every row whose aid equals the post's tid.
        db.update("CommntyData", values, "aid = ?",
                new String[]{data.tid});

    }

    public void deleteIfExists(CommntyData data) {
        if (queryByAid(data.getTid()).size() != 0) {
            // Deletes all rows that match the tid.
            db.delete("CommntyData", "aid = ?", new String[]{String.valueOf(data.getTid())});
        }
    }

    public List<CommntyData> queryByAid(String id) {
        List<CommntyData> datas = new ArrayList<CommntyData>();
        Cursor cursor = db.rawQuery("SELECT * FROM CommntyData where aid = ?",
                new String[]{String.valueOf(id)});
        while (cursor.moveToNext()) {
            CommntyData data = new CommntyData();
            // The aid column holds the post's tid, so the value is read back into tid.
            data.tid = cursor.getString(cursor.getColumnIndex("aid"));
            data.subject = cursor.getString(cursor.getColumnIndex("subject"));
            data.dateline = cursor.getString(cursor.getColumnIndex("dateline"));
            data.author = cursor.getString(cursor.getColumnIndex("author"));
            data.replies = cursor.getString(cursor.getColumnIndex("replies"));
            data.authorid = cursor.getString(cursor.getColumnIndex("authorid"));
            // If reading fname throws, for example when the column is absent, the post gets the
            // same default text that the version 3 upgrade sets.
            try {
            	data.fname = cursor.getString(cursor.getColumnIndex("fname"));
			} catch (Exception e) {
				e.printStackTrace();
				data.fname = "理财交流";
			}
            datas.add(data);
        }
        cursor.close();
        return datas;
    }

    public List<CommntyData> queryAll() {
        ArrayList<CommntyData> datas = new ArrayList<CommntyData>();
        Cursor cursor = queryAllCursor();
        // Uses the same mapping as queryByAid over every row, so an empty table gives an empty
        // list.
        while (cursor.moveToNext()) {
            CommntyData data = new CommntyData();
            data.tid = cursor.getString(cursor.getColumnIndex("aid"));
            data.subject = cursor.getString(cursor.getColumnIndex("subject"));
            data.dateline = cursor.getString(cursor.getColumnIndex("dateline"));
            data.author = cursor.getString(cursor.getColumnIndex("author"));
            data.replies = cursor.getString(cursor.getColumnIndex("replies"));
            data.authorid = cursor.getString(cursor.getColumnIndex("authorid"));
            try {
            	data.fname = cursor.getString(cursor.getColumnIndex("fname"));
			} catch (Exception e) {
				e.printStackTrace();
				data.fname = "理财交流";
			}
            datas.add(data);
        }
        cursor.close();
        return datas;
    }

    /**
     * The caller owns this cursor and must close it.
     */
    public Cursor queryAllCursor() {
        return db.rawQuery("SELECT * FROM CommntyData", null);
    }

    public void close(){
        // The open check makes a second close do nothing.
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

}
