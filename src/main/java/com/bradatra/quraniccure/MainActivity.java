package com.bradatra.quraniccure;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Launcher: puts the bundled database in place, lists the disease names, and opens
 * After_ListviewClick with the tapped name as the "Name" extra.
 */
public class MainActivity extends Activity {

	private static final String DATABASE_NAME = "commments.db";
	public static final String COLUMN_Name = "DISEASE";
	public SQLiteDatabase myDB;

	ListView list;
	final ArrayList<String> names = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		try {
			new DataBaseHelper(this).createdatabase();
		} catch (IOException e) {
			// DataBaseHelper has logged it. Without the copy there is nothing to list; opening
			// the file here would create it empty and stop the next start from copying again.
			return;
		}

		myDB = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		Cursor crs = myDB.rawQuery("SELECT DISEASE FROM DISEASE_DIAGNOSTIC", null);
		while (crs.moveToNext()) {
			names.add(crs.getString(crs.getColumnIndex(COLUMN_Name)));
		}
		crs.close();
		myDB.close();

		list = findViewById(R.id.listView);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(getBaseContext(), After_ListviewClick.class).putExtra("Name", names.get(position)));
			}
		});
	}

}
