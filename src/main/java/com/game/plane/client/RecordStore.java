/*
 * Keeps the game's single save record in a private SQLite database, as one DataCodec-encoded row
 * of the rms table. The constructor creates the table and seeds it with SaveData.toBytes() when it
 * is empty, so updateBlob and readBlob find a row to work on. Every method opens the database and
 * closes it again before returning, so no connection stays open between calls.
 */
package com.game.plane.client;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.framework.core.util.DataCodec;
import com.game.plane.client.data.SaveData;

public class RecordStore
{
	Context context;
	String dbName;
	SQLiteDatabase database;

	public RecordStore(Context context, String dbName)
	{
		this.context = context;
		this.dbName = dbName;
		database = context.openOrCreateDatabase(
				dbName, 
				Context.MODE_PRIVATE, null);
		// 创建表
		database.execSQL("CREATE TABLE IF NOT EXISTS rms" +
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
				" name TEXT )");
		
		Cursor cursor = database.query("rms", null, null, null, null, null, null);
		System.out.println("*********cursor.getCount()_0: "+cursor.getCount());
		// Only a fresh, empty table gets the default record; an existing save is left as it is.
		if (cursor.getCount() == 0)
		{
			insertBlob(SaveData.toBytes());
		}
		cursor.close();
		// Closed here because insertBlob and every other method reopen the database themselves.
		database.close();
	}

	
	private void insertBlob(byte[] record)
	{
		ContentValues values = new ContentValues();
		values.put("name", DataCodec.instance.encode(record));

		database = context.openOrCreateDatabase(
				dbName, 
				Context.MODE_PRIVATE, null);
		database.insert("rms", null, values);
		database.close();
	}

	public void updateBlob(byte[] record)
	{
		ContentValues values = new ContentValues();
		values.put("name", DataCodec.instance.encode(record));

		database = context.openOrCreateDatabase(
				dbName, 
				Context.MODE_PRIVATE, null);
		// No where clause, so every row in rms is overwritten; with the single seeded row this
		// keeps exactly one record.
		database.update("rms", values, null, null);
		database.close();
	}
	
	public byte[] readBlob()
	{
		byte[] data = null;
		database = context.openOrCreateDatabase(
				dbName, 
				Context.MODE_PRIVATE, null);
		Cursor cursor = database.query("rms", null, null, null, null, null, null);
		// Only the first row is read; if the table has no row, null is returned.
		if (cursor.moveToNext())
		{
			byte[] record = cursor.getBlob(cursor.getColumnIndex("name"));
			
			// Decoded with the same DataCodec instance that encodes the bytes on insert and
			// update.
			data = DataCodec.instance.decode(record);
		}
		cursor.close();
		database.close();
		System.out.println("********* query: "+data);
		return data;
	}
}
