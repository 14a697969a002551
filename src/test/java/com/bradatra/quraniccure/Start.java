package com.bradatra.quraniccure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs the app under Robolectric, its host, as Android would. Prints the list; given
 * -Dname=..., taps that row, then Details, then the sound button, and prints each screen.
 * mvn -B test -Dtest=Start -Dname="Headache"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	static <T extends Activity> T next(Activity from, Class<T> type) {
		T activity = AppTest.next(from, type);
		System.out.println("== " + type.getSimpleName() + " " + activity.getIntent().getExtras());
		return activity;
	}

	static void print(Activity activity, int... ids) {
		for (int id : ids) {
			System.out.println(activity.getResources().getResourceEntryName(id) + ": " + AppTest.text(activity, id));
		}
	}

	@Test
	public void start() {
		// The device's decoder: every clip can be played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.listView);
		for (int row = 0; row < list.getAdapter().getCount(); row++) {
			System.out.println(list.getAdapter().getItem(row));
		}
		String name = System.getProperty("name");
		if (name == null) {
			return;
		}
		shadowOf(list).performItemClick(main.names.indexOf(name));
		After_ListviewClick summary = next(main, After_ListviewClick.class);
		print(summary, R.id.txtName, R.id.txtDisease, R.id.txtPattern);
		summary.findViewById(R.id.btdetails).performClick();
		DetaildeaseActivity detail = next(summary, DetaildeaseActivity.class);
		print(detail, R.id.tvname, R.id.tvtest);
		detail.findViewById(R.id.btsound).performClick();
		int clip = shadowOf(detail.mPlayer).getSourceResId();
		System.out.println("plays: " + (detail.mPlayer.isPlaying() ? detail.getResources().getResourceEntryName(clip) : "nothing"));
	}
}
