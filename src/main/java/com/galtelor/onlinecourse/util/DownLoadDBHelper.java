/*
 * Opens the SQLite database DownloadVideoDB at schema version 1 and, when the file is first
 * created, builds a thread_info table.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DownLoadDBHelper extends SQLiteOpenHelper {//继承SQLiteOpenHelper

    public DownLoadDBHelper(Context context) {
        super(context, "DownloadVideoDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Each row holds a thread id, the video url, start and end1 positions, and the length
        // loaded so far.
        String sql = "Create TABLE thread_info(\n"+
                "thread_id INTEGER,\n"+
                "url TEXT,\n" +  //视频地址
                "start INTEGER,\n"+
                "end1 INTEGER,\n" +
                "loadedlen INTEGER\n"+
                ")";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
