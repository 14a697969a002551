/*
 * Robolectric tests drive the app as Android would: the copy of the bundled database and the
 * disease list, a row tap that starts the summary screen with the "Name" extra, the Details button
 * that starts the detail screen, and that screen's sound button and MediaPlayer. The helpers chain
 * these steps. summary builds MainActivity and taps the row at that name's index in its names
 * list. started checks that the next started intent names the expected class, then sets up that
 * activity from the intent. The database tests read and change the app's private "commments.db"
 * file.
 */
package com.bradatra.quraniccure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Before
	public void everyClipCanPlay() {
		// Every data source reports a 1000 ms clip that prepares with no delay, so the shadow
		// MediaPlayer can prepare and play any clip the tests set.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static int count(SQLiteDatabase db) {
		Cursor crs = db.rawQuery("SELECT COUNT(*) FROM DISEASE_DIAGNOSTIC", null);
		// COUNT(*) yields one row, but the cursor starts before it, so moveToFirst must come
		// before getInt.
		crs.moveToFirst();
		int rows = crs.getInt(0);
		crs.close();
		return rows;
	}

	/** Starts the activity that {@code from} asked for, as Android would. */
	static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so successive calls on the same
		// activity read successive starts.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so the new screen's views are filled before the
		// test reads them.
		return Robolectric.buildActivity(type, intent).setup();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		return started(from, type).get();
	}

	/** Launches the app and taps the row with that name. */
	static After_ListviewClick summary(String name) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The adapter is built over names in the same order, so the list index is also the row
		// position.
		shadowOf((ListView) main.findViewById(R.id.listView)).performItemClick(main.names.indexOf(name));
		return next(main, After_ListviewClick.class);
	}

	/** Opens the summary for that name and taps Details. */
	static ActivityController<DetaildeaseActivity> detailScreen(String name) {
		After_ListviewClick summary = summary(name);
		summary.findViewById(R.id.btdetails).performClick();
		return started(summary, DetaildeaseActivity.class);
	}

	static DetaildeaseActivity detail(String name) {
		return detailScreen(name).get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int picture(Activity activity, int id) {
		ImageView view = activity.findViewById(id);
		// A hidden view gives 0. A visible one gives the resource its background was created from,
		// such as R.drawable.sugar.
		return view.getVisibility() == View.VISIBLE ? shadowOf(view.getBackground()).getCreatedFromResId() : 0;
	}

	@Test
	public void firstStartCopiesTheDatabaseAndALaterStartKeepsIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		new DataBaseHelper(context).createdatabase();
		SQLiteDatabase db = context.openOrCreateDatabase("commments.db", Context.MODE_PRIVATE, null);
		assertEquals(31, count(db));
		// Deleting one row before the second createdatabase shows whether the copy runs again: an
		// existing file is kept, so the count stays at 30 instead of returning to 31.
		db.delete("DISEASE_DIAGNOSTIC", "DISEASE = ?", new String[] { "Magic" });
		db.close();

		new DataBaseHelper(context).createdatabase();
		db = context.openOrCreateDatabase("commments.db", Context.MODE_PRIVATE, null);
		assertEquals(30, count(db));
		db.close();
	}

	@Test
	public void aFailedCopyLeavesNoFileSoTheNextStartCopiesAgain() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The system AssetManager lacks the app's bundled database, so the copy fails with
		// IOException.
		Context noAsset = new ContextWrapper(context) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		};
		try {
			new DataBaseHelper(noAsset).createdatabase();
			fail();
		} catch (IOException expected) {
		}
		// No file may be left behind, so the MainActivity start below copies again and lists all
		// 31 names.
		assertFalse(context.getDatabasePath("commments.db").exists());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(31, main.names.size());
	}

	@Test
	public void listShowsTheNamesAndATapStartsTheSummaryWithThatName() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.listView);
		assertEquals(31, list.getAdapter().getCount());
		assertEquals("Anxiety and Discomfort", list.getAdapter().getItem(0));

		// Row 16 in the query's order is expected to carry the name "Kidney, Gall-Bladder Stone".
		shadowOf(list).performItemClick(16);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(After_ListviewClick.class.getName(), intent.getComponent().getClassName());
		assertEquals("Kidney, Gall-Bladder Stone", intent.getStringExtra("Name"));
	}

	@Test
	public void summaryShowsTheRowsNameDiagnosticAndPattern() {
		After_ListviewClick summary = summary("Headache");
		assertEquals("Headache", text(summary, R.id.txtName));
		assertEquals("Signs of Headache.", text(summary, R.id.txtDisease));
		assertEquals("Recitation pattern for Headache.", text(summary, R.id.txtPattern));
	}

	@Test
	public void detailsOpensTheDetailScreenWithThatNamesTextAndPictures() {
		DetaildeaseActivity detail = detail("Sugar");
		assertEquals("Sugar", text(detail, R.id.tvname));
		assertEquals("Recitation pattern for Sugar.", text(detail, R.id.tvtest));
		assertEquals(R.drawable.sugar, picture(detail, R.id.img));
		assertEquals(0, picture(detail, R.id.imgtest));
		assertEquals(0, picture(detail, R.id.imgtest2));
		// The detail screen has closed its database by the time setup returns.
		assertFalse(detail.myDB.isOpen());

		detail = detail("Kidney Pain");
		assertEquals(R.drawable.kidneypain1, picture(detail, R.id.img));
		assertEquals(R.drawable.kidneypain2, picture(detail, R.id.imgtest));
		assertEquals(R.drawable.kidneypain3, picture(detail, R.id.imgtest2));
	}

	@Test
	public void soundPlaysTheNamesClipResetsAPlayingOneAndBackStopsIt() {
		ActivityController<DetaildeaseActivity> screen = detailScreen("Blood pressure");
		DetaildeaseActivity detail = screen.get();
		// The menu must be created and report true before the sound button is used.
		assertTrue(detail.onCreateOptionsMenu(new RoboMenu(detail)));
		View sound = detail.findViewById(R.id.btsound);
		sound.performClick();
		ShadowMediaPlayer first = shadowOf(detail.mPlayer);
		assertEquals(R.raw.anxietyandbp, first.getSourceResId());
		assertTrue(detail.mPlayer.isPlaying());

		// A second tap ends the first player and plays a new one, so detail.mPlayer now differs
		// from first.
		sound.performClick();
		assertEquals(ShadowMediaPlayer.State.END, first.getState());
		assertTrue(detail.mPlayer.isPlaying());

		detail.onBackPressed();
		assertFalse(detail.mPlayer.isPlaying());
		assertTrue(detail.isFinishing());
		// The shadow is taken after back, so destroying the screen must release the player still
		// held.
		ShadowMediaPlayer last = shadowOf(detail.mPlayer);
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, last.getState());
	}

	@Test
	public void aNameWithNoClipLeavesTheSoundButtonSilent() {
		// Building MainActivity puts the database in place, because the detail screen here is
		// started directly and not through the list.
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetaildeaseActivity.class).putExtra("Name", "Fever");
		DetaildeaseActivity detail = Robolectric.buildActivity(DetaildeaseActivity.class, intent).setup().get();
		detail.findViewById(R.id.btsound).performClick();
		// "Fever" has no clip, so the player gets no data source and never starts.
		assertNull(shadowOf(detail.mPlayer).getDataSource());
		assertFalse(detail.mPlayer.isPlaying());
	}
}
