/*
 * Checks the Compass tab. startAndRead sends one gravity reading and one field reading, and the
 * view's content description must carry the azimuth that SensorManager derives from them. Tapping
 * the view stops both sensor listeners and opens CompassDialog with that azimuth. Cancel, or OK
 * with no angle, restarts the listeners, while a filled OK saves analysis_data and switches to tab
 * 2. The tests also cover the dialog surviving activity recreation, and birthCalculatorBrain for
 * men and women.
 */
package com.cydevex.englishfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.support.v4.app.FragmentTabHost;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;

@RunWith(RobolectricTestRunner.class)
public class CompassTest extends AppTestBase {
	/**
	 * For these two readings the tests expect an azimuth of 315.0 and a field text of 40.0 uT.
	 */
	static final float[] GRAVITY = { 0f, 0f, 9.81f }, FIELD = { 15f, 15f, -40f };
	CompassView view;
	Compass compass;

	/** Starts the app and sends one accelerometer and one magnetic-field reading. */
	private void startAndRead() {
		activity = start();
		view = (CompassView) ((ViewGroup) activity.findViewById(R.id.realtabcontent)).getChildAt(0);
		compass = (Compass) activity.getSupportFragmentManager().findFragmentByTag("tagCompass");
		send(accelerometer, GRAVITY);
		send(magneticField, FIELD);
	}

	/** The azimuth, 0 to 360, that SensorManager computes from the readings. */
	private static String expectedAzimuth() {
		float[] r = new float[9], orientation = new float[3];
		SensorManager.getRotationMatrix(r, null, GRAVITY, FIELD);
		SensorManager.getOrientation(r, orientation);
		return new DecimalFormat("0.0").format((Math.toDegrees(orientation[0]) + 360) % 360);
	}

	/**
	 * CompassView ignores clicks until a reading has given it a fragment manager, so callers send
	 * readings first. The dialog is found by the tag "door" it is shown under.
	 */
	private CompassDialog tapCompass() {
		view.performClick();
		idle();
		return (CompassDialog) activity.getSupportFragmentManager().findFragmentByTag("door");
	}

	@Test
	public void readingsTurnTheDialAndShowTheAzimuth() {
		startAndRead();
		String azimuth = expectedAzimuth();
		assertEquals("315.0", azimuth);
		assertTrue(view.getContentDescription().toString().startsWith("Azimuth: " + azimuth + "\n"));
		assertTrue(view.getContentDescription().toString().endsWith("Magnetic field: 40.0 uT"));
	}

	@Test
	public void tapStopsTheSensorsAndCancelRestartsThem() {
		startAndRead();
		assertTrue(shadowOf(sensors).hasListener(compass, accelerometer));
		tapCompass();
		AlertDialog dialog = (AlertDialog) latestDialog();
		assertFalse(shadowOf(sensors).hasListener(compass, accelerometer));
		assertFalse(shadowOf(sensors).hasListener(compass, magneticField));
		// The angle field holds the azimuth in the same one-decimal form as the readings.
		assertEquals(expectedAzimuth(), ((EditText) dialog.findViewById(R.id.EditAngle)).getText().toString());

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(shadowOf(sensors).hasListener(compass, accelerometer));
		assertTrue(shadowOf(sensors).hasListener(compass, magneticField));
	}

	@Test
	public void okSavesTheAnalysisDataAndShowsTheAnalysisTab() {
		startAndRead();
		tapCompass();
		AlertDialog dialog = (AlertDialog) latestDialog();
		dialog.findViewById(R.id.ImageInfo).performClick();
		idle();
		AlertDialog info = (AlertDialog) latestDialog();
		assertEquals("House period", shadowOf(info).getTitle().toString());
		assertEquals(activity.getString(R.string.houseyear_str), shadowOf(info).getMessage().toString());
		info.dismiss();

		((EditText) dialog.findViewById(R.id.EditAngle)).setText("123.4");
		((Spinner) dialog.findViewById(R.id.Spinnerwan)).setSelection(1);
		((Spinner) dialog.findViewById(R.id.Spinneranalysis)).setSelection(2);
		((RadioButton) dialog.findViewById(R.id.radioButton2)).setChecked(true);
		((DatePicker) dialog.findViewById(R.id.datepicker1)).updateDate(2003, 2, 14);
		idle();
		// OK reads the form: angle 123.4, Wan index 1, job index 2 (Office work) and the second
		// radio button (gender 1). updateDate takes a zero-based month, so month 2 is saved as 03
		// in formatedDate.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		SharedPreferences data = activity.getSharedPreferences("analysis_data", 0);
		assertEquals(123.4f, data.getFloat("angle", -1), 0.001f);
		assertEquals(1, data.getInt("wan", -1));
		assertEquals(1, data.getInt("gender", -1));
		assertEquals("Office work", data.getString("job", ""));
		assertEquals(2, data.getInt("jobchoice", -1));
		assertEquals("14-03-2003", data.getString("formatedDate", ""));
		assertEquals(2003, data.getInt("year", -1));
		assertEquals(9, data.getInt("birthresults", -1));
		assertEquals(2, ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTab());
	}

	@Test
	public void okWithoutAnAngleSavesNothingAndClosesAsCancel() {
		startAndRead();
		tapCompass();
		AlertDialog dialog = (AlertDialog) latestDialog();
		((EditText) dialog.findViewById(R.id.EditAngle)).setText("");
		// With the angle empty, OK saves nothing and restarts the sensors just like Cancel, and
		// the Compass tab (0) stays current.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(shadowOf(sensors).hasListener(compass, accelerometer));
		assertEquals(0, ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTab());

		// the Analysis tab's data dialog starts with no angle
		clickTab(activity, 2);
		click(R.id.enter_data);
		dialog = (AlertDialog) latestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.getSharedPreferences("analysis_data", 0).contains("angle"));
	}

	@Test
	public void theDialogComesBackWithItsAngleWhenTheActivityIsRecreated() {
		startAndRead();
		tapCompass();
		((EditText) latestDialog().findViewById(R.id.EditAngle)).setText("123.4");
		// recreate destroys and rebuilds the activity. The dialog fragment comes back under tag
		// "door" with the typed angle, and OK on it still saves to preferences.
		controller.recreate();
		// controller.get now returns the new activity, so the field is reassigned before the
		// fragment lookup.
		activity = controller.get();
		idle();
		AlertDialog dialog = (AlertDialog) ((CompassDialog) activity.getSupportFragmentManager()
				.findFragmentByTag("door")).getDialog();
		assertEquals("123.4", ((EditText) dialog.findViewById(R.id.EditAngle)).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(123.4f, activity.getSharedPreferences("analysis_data", 0).getFloat("angle", -1), 0.001f);
	}

	@Test
	public void birthCalculatorBrainFollowsTheRulesForMenAndWomen() {
		startAndRead();
		CompassDialog dialog = tapCompass();
		int[][] men = { { 1980, 2 }, { 1995, 2 }, { 1991, 9 }, { 2000, 9 }, { 2003, 6 }, { 2004, 2 } };
		// Each pair is a birth year and the number birthCalculatorBrain must return for it.
		// Checking the second radio button switches the same open dialog to the women's results
		// without reopening it.
		for (int[] c : men)
			assertEquals("man " + c[0], c[1], dialog.birthCalculatorBrain(c[0]));

		((RadioButton) dialog.getDialog().findViewById(R.id.radioButton2)).setChecked(true);
		int[][] women = { { 1980, 4 }, { 1909, 8 }, { 1904, 9 }, { 2001, 7 }, { 2008, 8 }, { 2003, 9 } };
		for (int[] c : women)
			assertEquals("woman " + c[0], c[1], dialog.birthCalculatorBrain(c[0]));
	}
}
