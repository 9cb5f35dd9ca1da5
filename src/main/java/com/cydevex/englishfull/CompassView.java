package com.cydevex.englishfull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import java.text.DecimalFormat;

/**
 * The Compass tab's whole view: a dial turned to the azimuth, with the azimuth, pitch, roll and
 * field strength as text. A tap measures the door: it stops the sensors and opens CompassDialog
 * with the azimuth filled in.
 */
public class CompassView extends View {
	private MainActivity activity;
	private Compass compass;
	private FragmentManager fragmentManager;
	private double azimuth;
	private String[] readings = {};
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final String[] points = { "N", "E", "S", "W" };
	private final DecimalFormat df = new DecimalFormat("0.0");

	public CompassView(Context context, MainActivity mainActivity, Compass parent) {
		super(context);
		activity = mainActivity;
		compass = parent;
		setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Nothing is measured before the first reading.
				if (fragmentManager == null)
					return;
				compass.OffSensor();
				new CompassDialog(degree(), true, activity, compass).show(fragmentManager, "door");
			}
		});
	}

	/**
	 * Angles in degrees, the azimuth from -180 to 180; the field in microtesla.
	 */
	public void update(double azimuth, double pitch, double roll, double magneticField,
			FragmentManager fm) {
		this.azimuth = azimuth;
		fragmentManager = fm;
		readings = new String[] { "Azimuth: " + df.format(degree()), "Pitch: " + df.format(pitch),
				"Roll: " + df.format(roll), "Magnetic field: " + df.format(magneticField) + " uT" };
		setContentDescription(TextUtils.join("\n", readings));
		invalidate();
	}

	/** The azimuth from 0 to 360. */
	private double degree() {
		return (azimuth + 360) % 360;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float r = Math.min(cx, cy) * 0.7f;
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(r / 8);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < readings.length; i++)
			canvas.drawText(readings[i], r / 8, r / 5 * (i + 1), paint);

		// the heading mark stays at the top, the dial turns under it
		paint.setColor(Color.RED);
		canvas.drawRect(cx - 3, cy - r - r / 6, cx + 3, cy - r + r / 10, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.BLACK);
		canvas.drawCircle(cx, cy, r, paint);
		canvas.save();
		canvas.rotate((float) -azimuth, cx, cy);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(r / 5);
		for (int i = 0; i < 4; i++) {
			paint.setColor(i == 0 ? Color.RED : Color.BLACK);
			canvas.drawText(points[i], cx, cy - r * 0.7f, paint);
			canvas.rotate(90, cx, cy);
		}
		canvas.drawLine(cx, cy - r * 0.6f, cx, cy + r * 0.6f, paint);
		canvas.restore();
	}
}
