/*
 * Shows the diagnosis for one disease and links onward to its details. onCreate takes the disease
 * name from the launching Intent's "Name" extra and looks it up in the DISEASE_DIAGNOSTIC table of
 * the same commments.db file that DataBaseHelper manages. The diagnostic and English pattern text
 * fill the text views. The button passes the shown name on to DetaildeaseActivity.
 */
package com.bradatra.quraniccure;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class After_ListviewClick extends Activity {

	/**
	 * These fields are static, so they outlive the activity and other classes can read them; each
	 * onCreate overwrites pattern and urdpatt only when a row matches.
	 */
	public static String verses = "";
	public static String pattern = "";
	public static String urdpatt = "";

	ImageButton btn_listn;
	public static final String COLUMN_Verses = "VERSES";
	public static final String COLUMN_Diagnostic = "DIAGNOSTIC";
	public static final String COLUMN_Pattern = "PATTREN";
	public static final String COLUMN_URPattern = "URPATTREN";

	Button next;
	public static String Data;
	public static String[] dease;
	public String arg;
	private static final String DATABASE_NAME = "commments.db";
	public static final String TableName = "DISEASE_DIAGNOSTIC";
	public SQLiteDatabase myDB;

	TextView txtD;
	TextView txtPatrn;
	TextView txtname;
	TextView txtsurah;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.after_listview_click);

		next = findViewById(R.id.btdetails);
		
		next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //Getting TextView Value
                String txt1=txtname.getText().toString();
                // The listener reads txtname at click time, after onCreate has assigned it further
                // down.
                dease = new String[] { txt1 };
                

            startActivity(new Intent(getBaseContext(), DetaildeaseActivity.class).putExtra("Name", txt1));
            }
        });
		
		Intent intent = getIntent();

		// getExtras() must be non-null; a null "Name" is queried as the text "null" by
		// String.valueOf.
		arg = intent.getExtras().getString("Name");

		myDB = openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);

		Cursor crs = myDB
				.rawQuery("SELECT DIAGNOSTIC, PATTREN,URPATTREN, VERSES FROM DISEASE_DIAGNOSTIC where DISEASE = ?",
						new String[] { String.valueOf(arg) });

		String diagnostic = "";
		// Go over all rows

		while (crs.moveToNext()) {

			diagnostic = crs.getString(crs.getColumnIndex(COLUMN_Diagnostic));
			pattern = crs.getString(crs.getColumnIndex(COLUMN_Pattern));
			urdpatt = crs.getString(crs.getColumnIndex(COLUMN_URPattern));

		}
		crs.close();
		myDB.close();

		txtD = findViewById(R.id.txtDisease);
		txtD.setText(diagnostic);

		txtPatrn = findViewById(R.id.txtPattern);
		txtPatrn.setText(pattern);
		
		txtname = findViewById(R.id.txtName);
		txtname.setText(arg);
		
		
	}

}
