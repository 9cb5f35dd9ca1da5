package com.cydevex.englishfull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's own data, created from assets/fengshui.sql: the Eight Mansions stars by door sector,
 * the total analysis slot by facing slice and Wan, and the texts of each job. Each query returns
 * one row as strings, or null when there is none; getJobNatureWan then gives slot 4.
 */
public class Database extends SQLiteOpenHelper {
	private Context context;

	public Database(Context context) {
		super(context, "fengshui.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getAssets().open("fengshui.sql"), "UTF-8"));
			StringBuilder statement = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				statement.append(line).append('\n');
				if (line.endsWith(";")) {
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The star names of areas N, NE, E, SE, S, SW, W, NW for a door in sector small_id. */
	public String[] getDirection(int small_id) {
		return row("SELECT n, ne, e, se, s, sw, w, nw FROM direction WHERE _id = ?", small_id);
	}

	/**
	 * Column 3 is the slot, 1 to 4, of the total analysis text. With nothing saved (Wan -1) or an
	 * angle on a slice edge (slice 0) there is no row, and the slot is 4.
	 */
	public String[] getJobNatureWan(int id, int wan) {
		String[] result = row("SELECT * FROM job_nature_wan WHERE slice = ? AND wan = ?", id, wan);
		return result != null ? result : new String[] { null, String.valueOf(id), String.valueOf(wan), "4" };
	}

	/** Columns 2 to 5 are the total analysis texts and 6 to 44 the area texts. */
	public String[] getjob(int job) {
		return row("SELECT * FROM job WHERE _id = ?", job);
	}

	private String[] row(String sql, int... args) {
		String[] params = new String[args.length];
		for (int i = 0; i < args.length; i++)
			params[i] = String.valueOf(args[i]);
		Cursor c = getReadableDatabase().rawQuery(sql, params);
		try {
			if (!c.moveToFirst())
				return null;
			String[] result = new String[c.getColumnCount()];
			for (int i = 0; i < result.length; i++)
				result[i] = c.getString(i);
			return result;
		} finally {
			c.close();
		}
	}
}
