/*
 * Stores saved news items in the NewsConsultData table through one writable database that is
 * opened in the constructor and held until close. Inserts run in transactions, while lookups,
 * updates and deletes match on the aid column. save checks queryByAid first so one aid is stored
 * once, but saveAll inserts without that check.
 */
package com.brisalia.wdty.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brisalia.wdty.model.NewsConsultData;

import java.util.ArrayList;
import java.util.List;

/**
 * 每个类对应一个表的CRUD操作
 */
public class CollectStore {
    /**
     * Shared by every method until close is called.
     */
    private SQLiteDatabase db;
    private DatabaseHelper helper;

    public CollectStore(Context context) {
        helper = new DatabaseHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * Inserts the whole list in one transaction, so an exception from any insert rolls all of them
     * back; existing aids are not filtered out.
     */
    public void saveAll(List<NewsConsultData> datas) {
        db.beginTransaction();
        try {
            // The leading null lets SQLite assign _id, and the six values must follow the table's
            // column order: aid, title, dateline, pic, upic, username.
            for (NewsConsultData data : datas)
                db.execSQL("INSERT INTO NewsConsultData VALUES(null,?, ?, ?, ?, ?, ?)",
                        new Object[]{data.aid, data.title, data.dateline,
                                data.pic, data.upic, data.username});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void save(NewsConsultData data) {
        // Returning early when the aid exists means repeated saves of one item leave a single row.
        if (queryByAid(data.getAid()).size() > 0) {
            return;
        }
        db.beginTransaction();
        try {
            // execSQL用来执行SQL语句
            db.execSQL("INSERT INTO NewsConsultData VALUES(null,?, ?, ?, ?, ?, ?)",
                    new Object[]{data.aid, data.title, data.dateline, data.pic, data.upic, data.username});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * 修改时间的方法
     * @param data
     */
    public void updateDateline(NewsConsultData data) {

        ContentValues values = new ContentValues();
        values.put("dateline", data.dateline);
        db.update("NewsConsultData", values, "aid = ?",
                new String[]{data.aid});

    }

    public void deleteIfExists(NewsConsultData data) {
        if (queryByAid(data.getAid()).size() != 0) {
            // Removes every row with this aid, not just the first.
            db.delete("NewsConsultData", "aid = ?", new String[]{String.valueOf(data.getAid())});
        }
    }

    public List<NewsConsultData> queryByAid(String id) {
        List<NewsConsultData> datas = new ArrayList<NewsConsultData>();
        Cursor cursor = db.rawQuery("SELECT * FROM NewsConsultData where aid = ?",
                new String[]{String.valueOf(id)});
        // Each matching row becomes a new object, and an unknown aid yields an empty list.
        while (cursor.moveToNext()) {
            NewsConsultData data = new NewsConsultData();
            data.aid = cursor.getString(cursor.getColumnIndex("aid"));
            data.title = cursor.getString(cursor.getColumnIndex("title"));
            data.pic = cursor.getString(cursor.getColumnIndex("pic"));
            // dateline is stored as text and parsed back to a long; a null or non-numeric value
            // throws NumberFormatException and ends the query.
            data.dateline = Long.parseLong(cursor.getString(cursor.getColumnIndex("dateline")));

            data.upic = cursor.getString(cursor.getColumnIndex("upic"));
            data.username = cursor.getString(cursor.getColumnIndex("username"));

            datas.add(data);
        }
        cursor.close();
        return datas;
    }

    public List<NewsConsultData> queryAll() {
        ArrayList<NewsConsultData> datas = new ArrayList<NewsConsultData>();
        Cursor cursor = queryAllCursor();
        // Uses the same row mapping as queryByAid, applied to every row in the table.
        while (cursor.moveToNext()) {
            NewsConsultData data = new NewsConsultData();
            data.aid = cursor.getString(cursor.getColumnIndex("aid"));
            data.title = cursor.getString(cursor.getColumnIndex("title"));
            data.pic = cursor.getString(cursor.getColumnIndex("pic"));
            data.dateline = Long.parseLong(cursor.getString(cursor.getColumnIndex("dateline")));

            data.upic = cursor.getString(cursor.getColumnIndex("upic"));
            data.username = cursor.getString(cursor.getColumnIndex("username"));

            datas.add(data);
        }
        cursor.close();
        return datas;
    }

    /**
     * The caller owns the returned cursor and must close it; queryAll closes the one it takes.
     */
    public Cursor queryAllCursor() {
        return db.rawQuery("SELECT * FROM NewsConsultData", null);
    }

    public void close(){
        // The open check lets close be called more than once.
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

}
