/*
 * Creates the app's SQLite file with two tables, CommntyData and NewsConsultData, each keyed by an
 * autoincrement _id with text columns after it. SQLiteOpenHelper calls onCreate for a new file and
 * onUpgrade when the stored version is lower than 3.
 */
package com.brisalia.wdty.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 所有表都在这里创建
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "my_wdty.db";
    private static final int DATABASE_VERSION = 3;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // create table用来创建表
        String sql= "CREATE TABLE IF NOT EXISTS CommntyData(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "aid  VARCHAR," +
                "attachment VARCHAR, " +
                "authorid VARCHAR, " +
                "subject TEXT, " +
                "dateline VARCHAR, " +
                "author VARCHAR, " +
                "replies VARCHAR," +
                "fname VARCHAR)";
        sqLiteDatabase.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS NewsConsultData(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "aid  VARCHAR," +
                "title TEXT, " +
                "dateline VARCHAR," +
                "pic VARCHAR," +
                "upic  VARCHAR," +
                "username  VARCHAR)";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // newVersion is always DATABASE_VERSION, which is 3, so every upgrade of an older file
        // runs addFnameColumn.
        if (oldVersion != newVersion) {
            if (newVersion == 3) {
                addFnameColumn(sqLiteDatabase);
            }
        }
    }

	/**
	 * 升级版本3时添加fname字段
	 * @param db
	 */
	private void addFnameColumn(SQLiteDatabase db){
		// Existing rows get the default fname. If the column already exists, the ALTER fails and
		// the SQLException is only printed, so the upgrade still completes.
		try {
			db.execSQL("ALTER TABLE CommntyData ADD COLUMN fname VARCHAR default '理财交流'");
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
