/*
 * Checks DBAdapter's upgrade: a plain helper creates Wilson.db at version 2 with a three-column
 * wUpdate table, DBAdapter.into writes a row to it, and DBAdapter's own open then moves the
 * database to version 3 with wUpdate empty. A later into adds exactly one row.
 */
package com.mireren.dhplayer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	@Test
	public void aDatabaseOfAnOlderVersionIsUpgradedToAFreshTable() {
		Context context = RuntimeEnvironment.getApplication();
		// The same file name and table as DBAdapter's, so the adapter later opens this older
		// database.
		SQLiteOpenHelper older = new SQLiteOpenHelper(context, "Wilson.db", null, 2) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table wUpdate (wilson,up,ww)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		DBAdapter adapter = new DBAdapter(context);
		adapter.into(older.getWritableDatabase());
		older.close();

		SQLiteDatabase db = adapter.getWritableDatabase();
		// Opening through the adapter moved the version from 2 to 3, and the row written at
		// version 2 is gone.
		assertEquals(3, db.getVersion());
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "wUpdate"));
		adapter.into(db);
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "wUpdate"));
	}
}
