/*
 * Shows the detail screen for one disease, chosen by the name passed in the launching Intent under
 * the extra "Name". onCreate reads that name and looks up the disease's rows in a local SQLite
 * table. It keeps the pattern, translation and verses from those rows in static strings, then
 * shows the name and pattern and picks one to three images by exact match on the trimmed name. A
 * button plays the matching raw audio clip through the single mPlayer field, which each press
 * replaces with a new player. onBackPressed stops playback, and onDestroy releases whatever player
 * is current.
 */
package com.bradatra.quraniccure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class DetaildeaseActivity extends Activity {

	/**
	 * Kept as a field so the anonymous click listener can pass the Activity to MediaPlayer.create,
	 * since inside the listener this refers to the listener itself.
	 */
	Context context=this;
	static public String Data;
	String diseaseName;
	/**
	 * Opened and closed within onCreate, so it is null before that and closed after; other methods
	 * must open their own handle.
	 */
	public SQLiteDatabase myDB = null;
	/**
	 * A file in the app's private storage; openOrCreateDatabase creates it empty if it does not
	 * exist yet.
	 */
	private static final String DATABASE_NAME = "commments.db";
	/**
	 * The query builds its FROM clause from this constant, but its column names are written as
	 * literals, so renaming the COLUMN_ constants does not change what is selected.
	 */
	public static final String TableName = "DISEASE_DIAGNOSTIC";
	public static final String COLUMN_Diagnostic = "DIAGNOSTIC";

	Button bt;
	TextView tvname,tvtest,tveng;
	ImageView img,imgtest,imgtest2;
	MediaPlayer mPlayer;
	public static final String COLUMN_Verses ="VERSES";
	public static final String COLUMN_Pattern ="PATTREN";
	/**
	 * Static, so these values are shared by every instance of this screen and keep the last
	 * disease's values after the Activity is gone.
	 */
	public static String verses="";public static String pattern="";
	/**
	 * urdpatt receives the English_Translation column, which is the column this constant names.
	 */
	public static String urdpatt=""; public static final String COLUMN_URPattern ="English_Translation";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_detaildease);
		tvname=findViewById(R.id.tvname);
		tvtest=findViewById(R.id.tvtest);
		img=findViewById(R.id.img);
		bt=findViewById(R.id.btsound);
		imgtest=findViewById(R.id.imgtest);
		imgtest2=findViewById(R.id.imgtest2);
		// An empty player with no data source; it gives the first click, onBackPressed and
		// onDestroy an object to call isPlaying and release on before any clip has been chosen.
		mPlayer = new MediaPlayer();

		// Each disease plays its own recitation; a running one is reset first, and the old player
		// is released before it is replaced
		bt.setOnClickListener(new View.OnClickListener() {
			
			// The checks are separate ifs rather than else-ifs, and each compares the trimmed name
			// exactly and case-sensitively, so a name that matches none of them does nothing.
			// Several names share a clip: "Anxiety and Discomfort" and "Blood pressure" both play
			// anxietyandbp, and "Headache", "Mentall Instability" and "Smitten by a Poisonous
			// Animal" all play the same file.
			@Override
			public void onClick(View v) {
				
				// diseaseName is assigned later in onCreate, but clicks are only delivered after
				// onCreate returns, so it is set by the time this runs.
				if(diseaseName.trim().equals("Anxiety and Discomfort"))
				{
					// reset stops a clip that is still sounding. release then frees the old
					// player's native resources, which is needed because create below builds a
					// separate player and the old one would otherwise stay allocated.
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					// create returns a player that is already prepared, so start can follow at
					// once with no prepare call.
					mPlayer = MediaPlayer.create(context, R.raw.anxietyandbp);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Back Pain"))
				{
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.backpaincombine);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Better Eye-Sight"))
				{
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.bettereyesite);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Blood pressure"))
				{
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.anxietyandbp);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Feeble-Minded"))
				{
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.feebleminded);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Feet Pain"))
				{
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.feetpain);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Headache"))
				{
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.headachementalrelief2smitton);
					mPlayer.start(); 
				}
				
				if(diseaseName.trim().equals("Herpes"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.backpain2suratqadarherpesweeknes);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Hiccough"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.hiccough);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("High Blood Pressure"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.hbp);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Ignorance of Heart"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.ignoranceofheart);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Inappetency"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.inappetence);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Incurable Disease"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.incurable);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Indigestion"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.indigestion107);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Jaundice"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.jaundice);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Kidney Pain"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.kidneypain);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Kidney, Gall-Bladder Stone"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.kidneygallbladder);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Legs Pain"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.legspain);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Lienculus"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.lienculus);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Liver Pain"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.liverpain);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Magic"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.magic);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Mentall Instability"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.headachementalrelief2smitton);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Relief From Unnecessary Problems"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.relieffromcombine);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Smitten by a Poisonous Animal"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.headachementalrelief2smitton);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Stammer"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.stammer);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Stomach ache"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.stomachache);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Sugar"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.sugar);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Thighs Pain"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.thighpain);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Tuberculosis"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.tubercloses);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Typhoid Fever"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.typoidfever);
					mPlayer.start(); 
				}
				if(diseaseName.trim().equals("Weakness of Stomach"))
				{
					
					if(mPlayer.isPlaying()){
						mPlayer.reset();
					}
					mPlayer.release();
					mPlayer = MediaPlayer.create(context, R.raw.backpain2suratqadarherpesweeknes);
					mPlayer.start(); 
				}
			}
		});
		
		// getExtras is dereferenced directly, so whatever launches this screen must supply extras
		// containing "Name".
		Intent intent = getIntent();
		diseaseName = intent.getExtras().getString("Name");

		myDB = this.openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null);
		
		// The name is bound through the ? placeholder rather than concatenated, so quotes or
		// commas in it, as in "Kidney, Gall-Bladder Stone", cannot break the SQL. The query uses
		// the untrimmed name, while every image and audio check below uses the trimmed one.
		Cursor crs = myDB.rawQuery("SELECT DIAGNOSTIC, PATTREN,English_Translation, VERSES FROM "+ TableName+ " where DISEASE = ?", new String[] { String.valueOf(diseaseName) });
		// Each row overwrites the static fields, so with several matching rows the last one wins.
		// With zero rows the fields keep their previous values, either from an earlier disease or
		// the initial empty string.
		while (crs.moveToNext()) {

			crs.getString(crs.getColumnIndex("DIAGNOSTIC"));
			 pattern = crs.getString(crs.getColumnIndex("PATTREN"));
			 urdpatt = crs.getString(crs.getColumnIndex("English_Translation"));
			 verses=crs.getString(crs.getColumnIndex("VERSES"));
		}
		// The values have already been copied into strings, so the cursor and then the database
		// can be closed before the views are filled.
		crs.close();
		myDB.close();

// img gets a background for every listed name; the same drawable can serve more than one disease,
// for example anxgood for "Anxiety and Discomfort" and "Blood pressure", and mentalinsta for three
// names.
if(diseaseName.trim().equals("Anxiety and Discomfort")) {
	img.setBackgroundResource(R.drawable.anxgood);
}
if(diseaseName.trim().equals("Back Pain")) {
	img.setBackgroundResource(R.drawable.backpain);
}
if(diseaseName.trim().equals("Better Eye-Sight")) {
	img.setBackgroundResource(R.drawable.bettereye);
}
if(diseaseName.trim().equals("Blood pressure")) {
	img.setBackgroundResource(R.drawable.anxgood);
}
if(diseaseName.trim().equals("Feeble-Minded")) {
	img.setBackgroundResource(R.drawable.feeble);
}
// Entries with more than one image page also make imgtest, and for three pages imgtest2, visible.
// Feet Pain, Jaundice and Relief From Unnecessary Problems use two images; Hiccough and Kidney
// Pain use three.
if(diseaseName.trim().equals("Feet Pain")) {
	img.setBackgroundResource(R.drawable.fathee1);
	imgtest.setVisibility(View.VISIBLE);
	imgtest.setBackgroundResource(R.drawable.fathee2);
}
if(diseaseName.trim().equals("Headache")) {
	img.setBackgroundResource(R.drawable.mentalinsta);
}
if(diseaseName.trim().equals("Herpes")) {
	img.setBackgroundResource(R.drawable.herpes);
}
if(diseaseName.trim().equals("Hiccough")) {
	img.setBackgroundResource(R.drawable.hiccough1);
	imgtest.setVisibility(View.VISIBLE);
	imgtest.setBackgroundResource(R.drawable.hiccough2);
	imgtest2.setVisibility(View.VISIBLE);
	imgtest2.setBackgroundResource(R.drawable.hiccough3);
}
if(diseaseName.trim().equals("High Blood Pressure")) {
	img.setBackgroundResource(R.drawable.hbp);
}
if(diseaseName.trim().equals("Ignorance of Heart")) {
	img.setBackgroundResource(R.drawable.ignorance);
}
if(diseaseName.trim().equals("Inappetency")) {
	img.setBackgroundResource(R.drawable.inapp);
}
if(diseaseName.trim().equals("Incurable Disease")) {
	img.setBackgroundResource(R.drawable.incurable);
}
if(diseaseName.trim().equals("Indigestion")) {
	img.setBackgroundResource(R.drawable.indigestion);
}
if(diseaseName.trim().equals("Jaundice")) {
	img.setBackgroundResource(R.drawable.jaundice1);
	imgtest.setVisibility(View.VISIBLE);
	imgtest.setBackgroundResource(R.drawable.jaundice2);
}
if(diseaseName.trim().equals("Kidney Pain")) {
	img.setBackgroundResource(R.drawable.kidneypain1);
	imgtest.setVisibility(View.VISIBLE);
	imgtest.setBackgroundResource(R.drawable.kidneypain2);
	imgtest2.setVisibility(View.VISIBLE);
	imgtest2.setBackgroundResource(R.drawable.kidneypain3);
}
if(diseaseName.trim().equals("Kidney, Gall-Bladder Stone")) {
	img.setBackgroundResource(R.drawable.kidneygall);
}
if(diseaseName.trim().equals("Legs Pain")) {
	img.setBackgroundResource(R.drawable.legspain);
}
if(diseaseName.trim().equals("Lienculus")) {
	img.setBackgroundResource(R.drawable.lienculus);
}
if(diseaseName.trim().equals("Liver Pain")) {
	img.setBackgroundResource(R.drawable.liverpain);
}
if(diseaseName.trim().equals("Magic")) {
	img.setBackgroundResource(R.drawable.magic);
}
if(diseaseName.trim().equals("Mentall Instability")) {
	img.setBackgroundResource(R.drawable.mentalinsta);
}
if(diseaseName.trim().equals("Relief From Unnecessary Problems")) {
	img.setBackgroundResource(R.drawable.reliffrom2);
	imgtest.setVisibility(View.VISIBLE);
	imgtest.setBackgroundResource(R.drawable.relieffrom);
}
if(diseaseName.trim().equals("Smitten by a Poisonous Animal")) {
	img.setBackgroundResource(R.drawable.mentalinsta);
}
if(diseaseName.trim().equals("Stammer")) {
	img.setBackgroundResource(R.drawable.stammer);
}
if(diseaseName.trim().equals("Stomach ache")) {
	img.setBackgroundResource(R.drawable.stomachache);
}
if(diseaseName.trim().equals("Sugar")) {
	img.setBackgroundResource(R.drawable.sugar);
}
if(diseaseName.trim().equals("Thighs Pain")) {
	img.setBackgroundResource(R.drawable.thighpain);
}
if(diseaseName.trim().equals("Tuberculosis")) {
	img.setBackgroundResource(R.drawable.tuber);
}
if(diseaseName.trim().equals("Typhoid Fever")) {
	img.setBackgroundResource(R.drawable.typhoid);
}
if(diseaseName.trim().equals("Weakness of Stomach")) {
	img.setBackgroundResource(R.drawable.herpes);
}
// tvname shows the name as received, without trimming, and tvtest shows the pattern loaded from
// the last matching row.
tvname.setText(diseaseName);
tvtest.setText(pattern);
	}

	@Override
	public void onBackPressed() {
		// reset halts a playing clip right away, so no sound continues while the screen closes;
		// onDestroy then releases the player.
		if(mPlayer.isPlaying()){
			mPlayer.reset(); 
			finish();
		}
		finish();
	}
	@Override
	protected void onDestroy() {
		// However the screen is left, its player goes with it.
		mPlayer.release();
		super.onDestroy();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.detaildease, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

}
