/*
 * Manages a SQLite database file with one table of three untyped columns. The table is created on
 * first open, and it is dropped and recreated whenever the stored version is below DbVersion. The
 * other methods each run one fixed statement on a database the caller passes in.
 */
package com.mireren.dhplayer;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter extends SQLiteOpenHelper{
    
	 /**
	  * 构造函数
	  * @param context
	  */
	   public DBAdapter(Context context) {
	    super(context, DbName, null, DbVersion);
	   }
	   /**
	    * 数据库版本
	    */
	   private static final int DbVersion = 3;
	   /**
	    * 数据库名称
	    */
	   private static final String DbName = "Wilson.db";
	   /**
	    * 表名
	    */
	   private static final String Table = "wUpdate";
	   
	   /**
	    * 创建表
	    */
	   @Override
	   public void onCreate(SQLiteDatabase db) {
		   System.out.println("create a database!");
	    db.execSQL("create table "+Table+" (wilson,up,ww)");
	   }
	   
	   /**
	    * 表升级
	    */
	   @Override
	   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    // Any upgrade discards all rows; nothing is migrated.
	    db.execSQL("drop table if exists "+Table);
	    onCreate(db);
	   }
	   
	   
	   public void into(SQLiteDatabase db){
		   String ww = "1",in = "2",out="3";
		   System.out.println("insert into "+Table+
				   " (wilson,up,ww) values "+
				   "("+ww+
				   ","+in+
				   ","+out+
				   ")");
		   // Inserts the row (1, 2, 3) on every call; nothing prevents duplicate rows.
		   db.execSQL("insert into "+Table+
				   " (wilson,up,ww) values "+
				   "("+ww+
				   ","+in+
				   ","+out+
				   ")");
	    }
	   
	   
	   
	   /**
	    * Matches only rows whose wilson is still 1. Once update has run on a row from into, that
	    * row's wilson is 200 and this delete keeps it.
	    */
	   public void delet(SQLiteDatabase db){
		   db.execSQL("delete from "+Table+
				   " where wilson=1");
	    }
	   
	   
	   public void update(SQLiteDatabase db){
		   db.execSQL("update "+Table+" set wilson=200 where ww = 3");
	    }
	   
	    public void selet(SQLiteDatabase db){
	    	Cursor cursor = db.rawQuery("select * from "+Table+" where ww = 4",null);
	    	while(cursor.moveToNext()){
	    		String s = cursor.getString(cursor.getColumnIndex("wilson"));
	    		System.out.println("selet: "+s);
	    	}
	    	cursor.close();
	    }

	   
}
