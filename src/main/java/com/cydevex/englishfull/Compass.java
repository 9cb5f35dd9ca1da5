/*
 * Turns accelerometer and magnetometer readings into device orientation and passes it to a
 * CompassView, which this fragment returns as its whole view. onCreateView looks up both sensors
 * and allocates the buffers, so it must run before onResume registers the listeners; onPause
 * unregisters them. Each event overwrites the latest vector for its sensor type, and the pair is
 * then turned into a rotation matrix and orientation angles. The view is updated only when the
 * whole-degree azimuth moves. OnSensor and OffSensor let other code, such as CompassDialog,
 * restart or stop the updates outside the lifecycle.
 */
package com.cydevex.englishfull;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Compass extends Fragment implements SensorEventListener{
	    
	    // device sensor manager
	    SensorManager sensorManager;
	    
	    /**
	     * Last whole-degree azimuth sent to the view. Because it starts at -1, the first
	     * non-negative reading always differs by at least one and triggers an update.
	     */
	    int oldangle = -1;
	    private CompassView mCompassView;

	    private Sensor sensorAccelerometer;
	    private Sensor sensorMagneticField;
	    /**
	     * Latest x, y, z from each sensor. Both start at zero and are filled independently, so one
	     * can be older than the other.
	     */
	    private float[] valuesAccelerometer;
	    private float[] valuesMagneticField;
	    /**
	     * Rotation and inclination matrices (3x3 stored as nine floats) plus azimuth, pitch and
	     * roll in radians, all reused on every event.
	     */
	    private float[] matrixR;
	    private float[] matrixI;
	    private float[] matrixValues;
	    
	    TextView readingAzimuth;
	    TextView readingPitch;
	    TextView readingRoll;
	    View v;
	    Context context;

	    @Override
	    public void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	    }
	    

		@Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	    {

	        super.onCreate(savedInstanceState);

	      MainActivity.settab(0);
	      sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
	      sensorAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	      sensorMagneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

	      valuesAccelerometer = new float[3];
	      valuesMagneticField = new float[3];

	      matrixR = new float[9];
	      matrixI = new float[9];
	      matrixValues = new float[3];

	        // our compass image
	      mCompassView = new CompassView(getActivity().getApplicationContext(), (MainActivity) getActivity(), this);

	      mCompassView.setBackgroundResource(R.drawable.bg_drag);

	      // The CompassView is the fragment's entire layout; it was given the activity and this
	      // fragment when it was built.
	      return mCompassView;
	    }  
	   
	    public void OffSensor(){
	    	sensorManager.unregisterListener(this, 
	                sensorAccelerometer);
	    	sensorManager.unregisterListener(this, 
	                sensorMagneticField);
	    }
	    /**
	     * CompassDialog calls this when it was opened with this fragment as parent, either on
	     * cancel or when the entered angle does not parse.
	     */
	    public void OnSensor(){
	    	sensorManager.registerListener(this, 
	                sensorAccelerometer, 
	                SensorManager.SENSOR_DELAY_NORMAL);
	    	sensorManager.registerListener(this, 
	                sensorMagneticField, 
	                SensorManager.SENSOR_DELAY_NORMAL);
	    }
	    @Override
	    public void onResume()
	    {
	        // for the system's orientation sensor registered listeners
	        sensorManager.registerListener(this, 
	                sensorAccelerometer, 
	                SensorManager.SENSOR_DELAY_NORMAL);
	        sensorManager.registerListener(this, 
	                sensorMagneticField, 
	                SensorManager.SENSOR_DELAY_NORMAL);
	        MainActivity.settab(0);
	        super.onResume();
	    }
	    @Override
	    public void onPause()
	    {
	        // to stop the listener and save battery
	    	sensorManager.unregisterListener(this, 
	                sensorAccelerometer);
	    	sensorManager.unregisterListener(this, 
	                sensorMagneticField);

	        super.onPause();
	    	
	    }

	    @Override
	    public void onAccuracyChanged(Sensor sensor, int accuracy) 
	    {

	    }

	    @Override
	    public void onSensorChanged(SensorEvent event) {
	    	
	    	switch(event.sensor.getType()) {
	        case Sensor.TYPE_ACCELEROMETER:
	            for(int i =0; i < 3; i++){
	                valuesAccelerometer[i] = event.values[i];
	            }
	            break;
	        case Sensor.TYPE_MAGNETIC_FIELD:
	            for(int i =0; i < 3; i++){
	                valuesMagneticField[i] = event.values[i];
	            }
	            break;
	    	}

	        // Returns false while the vectors cannot give a valid frame, for example while both
	        // are still all zeros before the first events arrive; in that case nothing is drawn.
	        boolean success = SensorManager.getRotationMatrix(
	                matrixR,
	                matrixI,
	                valuesAccelerometer,
	                valuesMagneticField);

	        if(success){
	            // Largest absolute component of the magnetic vector, passed along with the angles;
	            // for example, (20, -35, 10) gives 35.
	            double maxMagneticField = Math.max(Math.abs(valuesMagneticField[0]), Math.abs(valuesMagneticField[1]));
	            maxMagneticField = Math.max(maxMagneticField, Math.abs(valuesMagneticField[2]));

	            SensorManager.getOrientation(matrixR, matrixValues);
	            // getOrientation gives azimuth in radians from -π to π, so this is roughly -180 to
	            // 180 degrees. The int cast below truncates toward zero: 45.9 becomes 45 and -0.5
	            // becomes 0.
	            double azimuth = Math.toDegrees(matrixValues[0]);
	              
	            // only redraw when the azimuth changed by at least one degree
	            int degrees= (int) azimuth;
	            if (degrees >=0){
	            	// With oldangle at 45, a reading of 45 skips the update, while 46 or 44
	            	// triggers it and becomes the new oldangle.
	            	if (((degrees - oldangle) >= 1) || ((degrees - oldangle) <= -1)){
	            		oldangle = degrees;
		            	mCompassView.update(
			            		Math.toDegrees(matrixValues[0]),
			            		Math.toDegrees(matrixValues[1]),
			            		Math.toDegrees(matrixValues[2]),
			            		maxMagneticField,getFragmentManager());
	            	}
	            }else{
	            	if ( (((degrees - oldangle)+360) >= 1) || (((degrees - oldangle)+360) <= -1)){
	            		oldangle = degrees;
	            		mCompassView.update(
			            		Math.toDegrees(matrixValues[0]),
			            		Math.toDegrees(matrixValues[1]),
			            		Math.toDegrees(matrixValues[2]),
			            		maxMagneticField,getFragmentManager());     	
	            	}	
	            }   
	            
	        }
	        

	    }

}
