/*
 * Robolectric tests that start the app's activity, switch between its four tabs and check what
 * each tab shows, using the helpers inherited from AppTestBase. Each test starts its own activity.
 * Taps on lists, grids and buttons are followed by checks that the expected fragment fills the
 * container, along with its title, text and picture resources.
 */
package com.cydevex.englishfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTestBase {
	@Test
	public void tipsListOpensATipPageAndBackReturnsToTheList() {
		activity = start();
		clickTab(activity, 1);
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		assertEquals("Tips", text(R.id.list_title));
		assertEquals(17, list.getAdapter().getCount());

		// Position 4 is zero-based, so it is the fifth tip; the expected text and picture are
		// therefore the resources numbered 5.
		shadowOf(list).performItemClick(4);
		idle();
		assertEquals("Mirrors", text(R.id.tip_title));
		assertEquals(activity.getString(R.string.tips_content5), text(R.id.tcontent));
		assertEquals(R.drawable.tips_pic5, picture(R.id.ticon));

		activity.onBackPressed();
		idle();
		assertTrue(in(R.id.listFragment) instanceof ListPage);
		// Going back must rebuild the full list, not an empty or partial one.
		assertEquals(17, ((ListView) activity.findViewById(android.R.id.list)).getAdapter().getCount());
	}

	@Test
	public void analysisHubOpensTheDataDialogWithNoAngle() {
		activity = start();
		clickTab(activity, 2);
		assertTrue(in(R.id.analysisFragment) instanceof Analysis);
		click(R.id.enter_data);
		AlertDialog dialog = (AlertDialog) latestDialog();
		assertEquals("Feng shui analysis", shadowOf(dialog).getTitle().toString());
		// Opening the dialog from the hub passes no angle, so the field starts empty.
		assertEquals("", ((EditText) dialog.findViewById(R.id.EditAngle)).getText().toString());
	}

	@Test
	public void floorPlanPictureTapShowsItInAnalysis() {
		activity = start();
		clickTab(activity, 2);
		click(R.id.floor_plan);
		assertTrue(in(R.id.analysisFragment) instanceof SelectShape);
		click(R.id.shape_dim);
		assertTrue(in(R.id.analysisFragment) instanceof GridViewDim);
		assertEquals("Diamond Shape Floor Plan", text(R.id.floorplan_title));
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		assertEquals(5, grid.getAdapter().getCount());

		// Back leaves the diamond grid and returns to the shape chooser.
		activity.onBackPressed();
		idle();
		assertTrue(in(R.id.analysisFragment) instanceof SelectShape);

		click(R.id.shape_l);
		// The grid is looked up again because the earlier reference belonged to the diamond page,
		// which back removed.
		grid = (GridView) activity.findViewById(R.id.gridview);
		shadowOf(grid).performItemClick(2);
		idle();
		assertTrue(in(R.id.analysisFragment) instanceof Analysis);
		// Zero-based item 2 of the L-shape grid matches picture floor_l3, and the analysis page
		// receives 502 as its "pos" argument.
		assertEquals(502, in(R.id.analysisFragment).getArguments().getInt("pos"));
		assertEquals(R.drawable.floor_l3, picture(R.id.plan_picture));
	}

	@Test
	public void saveAndExplanationTabsShowTheirPages() {
		activity = start();
		clickTab(activity, 3);
		assertEquals("Save", text(R.id.popup_title));
		assertEquals(activity.getString(R.string.save_msg), text(R.id.popup_content));

		clickTab(activity, 4);
		assertEquals("Explanation", text(R.id.popup_title));
		assertEquals(activity.getString(R.string.guide_msg1), text(R.id.popup_content));
		assertEquals(activity.getString(R.string.guide_msg2), text(R.id.popup_content2));
		assertEquals(R.drawable.use, picture(R.id.e_icon));
	}
}
