/*
 * Shared Robolectric helpers. start registers shadow sensors before MainActivity is built, so the
 * app finds them when it looks them up. The other helpers send sensor events, click tabs and
 * views, and read texts and pictures, idling the main looper after each action.
 */
package com.cydevex.englishfull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts MainActivity the way Android does, with the sensors the Compass tab and the camera
 * screen ask for, and drives its tabs and sensors.
 */
abstract class AppTestBase {
	MainActivity activity;
	ActivityController<MainActivity> controller;
	SensorManager sensors;
	Sensor accelerometer, magneticField, orientation;

	/**
	 * Returns the activity without storing it in the field. in, click, text and picture read the
	 * field, so a test assigns activity = start() before calling them.
	 */
	MainActivity start() {
		sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
		magneticField = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
		orientation = addSensor(Sensor.TYPE_ORIENTATION);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		idle();
		return activity;
	}

	/**
	 * The new sensor is added to the shadow SensorManager, so the app's requests for this sensor
	 * type find it.
	 */
	private Sensor addSensor(int type) {
		Sensor sensor = ShadowSensor.newInstance(type);
		shadowOf(sensors).addSensor(sensor);
		return sensor;
	}

	/**
	 * Delivers one event with these values to the registered listeners, then idles so the view's
	 * update and anything it posted have run before the test asserts.
	 */
	void send(Sensor sensor, float... values) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
		idle();
	}

	void clickTab(MainActivity activity, int tab) {
		((TabWidget) activity.findViewById(android.R.id.tabs)).getChildTabViewAt(tab).performClick();
		idle();
	}

	/** The fragment a container shows. */
	Fragment in(int container) {
		return activity.getSupportFragmentManager().findFragmentById(container);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The drawable resource an ImageView shows. */
	int picture(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Runs the tasks queued on the main looper. Clicks, fragment commits and dialog changes post
	 * their effects, so each helper calls this before returning.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}
}
