/*
 * Walks through the app with no assertions. It starts the app, sends a flat-phone reading, taps
 * the compass, accepts the door dialog, picks the second T floor plan, then opens the camera
 * analysis at heading 200 and its total analysis, and finally visits tabs 1, 3 and 4. At each
 * step, show prints every visible text and the compass readings, and writes a PNG of the window
 * drawn with native graphics.
 */
package com.cydevex.englishfull;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the app under Robolectric as Android does, goes through its screens as a
 * person would, prints the texts each shows and writes a PNG of each to target/screens.
 * Run with mvn -q test -Dtest=Start; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

	@Test
	public void run() throws Exception {
		activity = start();
		// phone flat, top pointing north-east
		send(accelerometer, 0f, 0f, 9.81f);
		send(magneticField, -15f, 15f, -40f);
		show(activity.getWindow().getDecorView(), "1-compass");

		((ViewGroup) activity.findViewById(R.id.realtabcontent)).getChildAt(0).performClick();
		idle();
		AlertDialog dialog = (AlertDialog) latestDialog();
		show(dialog.getWindow().getDecorView(), "2-door-dialog");
		// OK with the measured angle saves it and moves to the Analysis tab, which the next
		// screenshot captures.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		show(activity.getWindow().getDecorView(), "3-analysis");

		click(R.id.floor_plan);
		show(activity.getWindow().getDecorView(), "4-floor-plan-shapes");
		click(R.id.shape_t);
		show(activity.getWindow().getDecorView(), "5-t-floor-plans");
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// Item 1 is the second T plan, and tapping it brings back Analysis with that plan shown.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		idle();
		show(activity.getWindow().getDecorView(), "6-analysis-with-plan");

		click(R.id.camera_analysis);
		send(orientation, 200f, 0f, 0f);
		show(activity.getWindow().getDecorView(), "7-camera");
		click(R.id.analysis);
		show(latestDialog().getWindow().getDecorView(), "8-total-analysis");
		latestDialog().dismiss();

		// Names are indexed by tab - 1. The empty entry for tab 2 is never used, because the loop
		// skips Analysis, which was already captured.
		String[] tabs = { "9-tips", "", "10-save", "11-explanation" };
		for (int tab = 1; tab < 5; tab++) {
			if (tab == 2)
				continue;
			clickTab(activity, tab);
			show(activity.getWindow().getDecorView(), tabs[tab - 1]);
		}
	}

	private void show(View root, String name) throws Exception {
		System.out.println("== " + name);
		print(root);
		// The bitmap takes the view's laid-out size. A view that was never measured would give
		// zero width, and createBitmap throws on that.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		// mkdirs creates target/screens before the first file is written.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("   -> " + file);
	}

	private void print(View view) {
		// An early return skips a hidden view and its whole subtree. CompassView draws its
		// readings instead of holding TextViews, so its content description is printed as one
		// line, with bars between the readings.
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("   " + ((TextView) view).getText());
		else if (view instanceof CompassView)
			System.out.println("   " + view.getContentDescription().toString().replace("\n", " | "));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
