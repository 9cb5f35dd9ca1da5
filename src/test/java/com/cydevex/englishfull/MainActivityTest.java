/*
 * Checks MainActivity's tab bar and Back handling. The tab bar must hold five tabs in order, with
 * black centred titles, a fixed text size, a height scaled from the screen width and the
 * tab_indicator background. Compass must be selected, with its CompassView in realtabcontent. On a
 * top-level screen, Back asks before leaving and finishes only on the positive button.
 */
package com.cydevex.englishfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v4.app.FragmentTabHost;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

	@Test
	public void startShowsFiveStyledTabsWithCompassFirst() {
		MainActivity activity = start();
		FragmentTabHost host = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
		TabWidget widget = host.getTabWidget();
		String[] labels = { "Compass", "Tips", "Analysis", "Save", "Explanation" };
		assertEquals(5, widget.getTabCount());
		for (int i = 0; i < 5; i++) {
			View tab = widget.getChildTabViewAt(i);
			TextView title = (TextView) tab.findViewById(android.R.id.title);
			assertTrue(tab.isShown());
			assertEquals(labels[i], title.getText().toString());
			assertEquals(Color.BLACK, title.getCurrentTextColor());
			assertEquals(Gravity.CENTER, title.getGravity());
			// 15sp at xhdpi; the height scales with the 720 px width
			assertEquals(30f, title.getTextSize(), 0.01f);
			// Integer arithmetic: 720 * 125 = 90000, and 90000 / 1440 = 62 px after the .5 is
			// dropped.
			assertEquals(720 * 125 / 1440, tab.getLayoutParams().height);
			assertEquals(R.drawable.tab_indicator, shadowOf(tab.getBackground()).getCreatedFromResId());
		}
		assertEquals(0, host.getCurrentTab());
		assertTrue(((ViewGroup) activity.findViewById(R.id.realtabcontent))
				.getChildAt(0) instanceof CompassView);
	}

	@Test
	public void backOnTopLevelScreenAsksToLeave() {
		MainActivity activity = start();
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) latestDialog();
		assertEquals("Leave the app?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// Each Back opens a new dialog, so the latest one is fetched again before its positive
		// button is pressed.
		activity.onBackPressed();
		((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}
}
