/*
 * Drives the camera analysis screen. Each test writes the analysis_data preferences that
 * CompassDialog would save, opens CameraActivity from the Analysis tab, sends orientation events,
 * and checks the heading, mountain, area star, tip, picture and dialog texts against string
 * resources and the database. openCamera keeps one activity across calls by going Back to
 * Analysis, so each call builds a new CameraActivity after the latest save.
 */
package com.cydevex.englishfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CameraTest extends AppTestBase {
	CameraActivity camera;

	/** Saves the data CompassDialog would (a man born in 1985, life number 6). */
	private void save(float angle, int wan, int jobchoice) {
		RuntimeEnvironment.getApplication().getSharedPreferences("analysis_data", 0).edit()
				.putFloat("angle", angle).putInt("wan", wan).putInt("gender", 0)
				.putInt("birthresults", 6).putInt("year", 1985).putInt("jobchoice", jobchoice)
				.commit();
	}

	/** Opens the camera analysis from the Analysis tab, or from the camera screen through Back. */
	private void openCamera() {
		// The first call starts the app and clicks tab 2, Analysis. Later calls press Back, which
		// from the camera screen must return to Analysis before camera_analysis is clicked again.
		if (activity == null) {
			activity = start();
			clickTab(activity, 2);
		} else {
			activity.onBackPressed();
			idle();
			assertTrue(in(R.id.analysisFragment) instanceof Analysis);
		}
		click(R.id.camera_analysis);
		camera = (CameraActivity) in(R.id.analysisFragment);
	}

	/**
	 * Resolves a string resource from its name given as text, for resources the test names instead
	 * of using an R.string field.
	 */
	private String string(String name) {
		return activity.getString(activity.getResources().getIdentifier(name, "string",
				activity.getPackageName()));
	}

	/** The message of the dialog that a button opens. */
	private String dialogOf(int button) {
		// The dialog is dismissed so the screen is left as before the click, and its message is
		// still read from the shadow afterwards.
		click(button);
		AlertDialog dialog = (AlertDialog) latestDialog();
		dialog.dismiss();
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void headingShowsItsMountainTheAreaStarAndTheJobText() {
		save(0f, 3, 1);
		openCamera();
		SurfaceHolder preview = ((SurfaceView) activity.findViewById(R.id.surfaceView1)).getHolder();
		// The test calls the surface callbacks itself: creation starts the preview turned 90
		// degrees, and surfaceDestroyed later releases the camera.
		camera.surfaceCreated(preview);
		assertTrue(shadowOf(camera.camera).isPreviewing());
		assertEquals(90, shadowOf(camera.camera).getDisplayOrientation());
		// The first orientation value is the azimuth. At 225 the screen faces SW2 and sits on the
		// opposite mountain, 225 - 180 = 45, NE2.
		send(orientation, 225f, 0f, 0f);
		assertEquals("225.0", text(R.id.angle));
		assertEquals("Facing Kun (SW2), sitting Gen (NE2)", text(R.id.Chinese_angle));
		// a door facing N is a Li house, whose SW is Liu Sha
		assertEquals(activity.getString(R.string.liu_sha), text(R.id.area));
		assertEquals(activity.getString(R.string.liu_sha_pos), text(R.id.special));
		assertEquals(string("business_liu_sha_one"), dialogOf(R.id.area_analysis));

		// Azimuth 0 points at the N area of the same N-facing door, which has the door's own text
		// yan_nian_door and the waterplant picture.
		send(orientation, 0f, 0f, 0f);
		assertEquals(activity.getString(R.string.yan_nian), text(R.id.area));
		assertEquals(string("business_yan_nian_door"), dialogOf(R.id.area_analysis));
		assertEquals(R.drawable.waterplant, picture(R.id.ImageView05));
		camera.surfaceDestroyed(preview);
		assertTrue(shadowOf(camera.camera).isReleased());

		// a door facing E is a Dui house, whose SW is Tian Yi: its text for that door is column 28
		save(90f, 3, 2);
		// Job choice 2 gives the office texts, while the first part used job 1 and got the
		// business texts.
		openCamera();
		send(orientation, 225f, 0f, 0f);
		assertEquals(activity.getString(R.string.tian_yi), text(R.id.area));
		assertEquals(string("office_tian_yi_ws"), dialogOf(R.id.area_analysis));
	}

	@Test
	public void totalAnalysisJoinsTheFateAndShowsThePeriodOrJobText() {
		// nothing saved: the Student texts, and slice 12 with Wan -1 has no slot of its own
		openCamera();
		click(R.id.analysis);
		assertEquals(string("student_total_four"), camera.txtanalysis.getText().toString());

		// Angle 100 lies in the east, so the house is 兌, and the fate line joins the saved gender,
		// year and life number with that house.
		save(100f, 1, 0);
		openCamera();
		click(R.id.analysis);
		assertEquals("Your fate\nA man born in 1985 has the gua Qian of the west life group. "
				+ "The house 兌 is a west house, which matches your life group.",
				camera.txtfate.getText().toString());
		assertEquals(activity.getString(R.string.six_four_two), camera.txtanalysis.getText().toString());
	}

	@Test
	public void settingOverlayTogglesAndAChoiceSetsItsTip() {
		save(0f, 3, 0);
		openCamera();
		View window = activity.findViewById(R.id.window);
		assertEquals(View.INVISIBLE, window.getVisibility());
		activity.findViewById(R.id.plan).performClick();
		assertEquals(View.VISIBLE, window.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.health).getVisibility());
		activity.findViewById(R.id.plan).performClick();
		assertEquals(View.INVISIBLE, window.getVisibility());

		activity.findViewById(R.id.plan).performClick();
		activity.findViewById(R.id.flower_good).performClick();
		assertEquals(View.INVISIBLE, window.getVisibility());
		assertEquals(activity.getString(R.string.flower_good_text), text(R.id.tip_camera));
		send(orientation, 225f, 0f, 0f);
		assertEquals(R.drawable.redpocket, picture(R.id.ImageView01));

		activity.findViewById(R.id.plan).performClick();
		// the choice closed the overlay, so one press opens it again
		assertEquals(View.VISIBLE, window.getVisibility());
		activity.findViewById(R.id.flower_good).performClick();
		assertEquals("", text(R.id.tip_camera));
	}

	@Test
	public void everyDoorHasEachStarOnce() {
		// Compares sets, so each door's eight columns must hold exactly the eight star names. A
		// repeated star would shrink the set and fail for that door.
		Database db = new Database(RuntimeEnvironment.getApplication());
		HashSet<String> stars = new HashSet<String>(Arrays.asList("wu_gui", "liu_sha", "tian_yi",
				"yan_nian", "wuo_hai", "sheng_qi", "jue_ming", "fu_wei"));
		for (int door = 1; door <= 8; door++)
			assertEquals("door " + door, stars, new HashSet<String>(Arrays.asList(db.getDirection(door))));
		db.close();
	}

	@Test
	public void everyFacingAndPeriodHasTheTextItsSlotPicks() {
		// Covers all 24 slices with Wan 0 to 4. The period shown is Wan + 5, so Wan 0 is period 5
		// and Wan 4 is period 9.
		for (int slice = 0; slice < 24; slice++) {
			for (int wan = 0; wan < 5; wan++) {
				// the middle of each 15-degree slice, from N1 at 345
				save((345 + slice * 15) % 360, wan, 0);
				openCamera();
				click(R.id.analysis);
				((AlertDialog) latestDialog()).dismiss();
				assertTrue(slice + "/" + wan, camera.txtanalysis.getText().toString()
						.startsWith("Period " + (wan + 5) + " house"));
			}
		}
	}
}
