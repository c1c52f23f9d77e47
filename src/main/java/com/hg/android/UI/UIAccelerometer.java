/*
 * Wraps the device accelerometer as one shared instance and passes each reading to a single
 * delegate, with the axes turned to match the display rotation. init picks the first accelerometer
 * and reads the rotation, and setDelegate starts or stops the inner listener. The listener
 * converts values with whatever rotation was stored last, so updateRotation must be called again
 * after the screen turns.
 */
package com.hg.android.UI;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.hg.android.CoreGraphics.ResHandler;

import java.util.List;

public class UIAccelerometer {
	private static UIAccelerometer sharedAccelerometer_;
	
	private UIAccelerometerDelegate delegate_;
	private DefaultSensorEventListener sensorListener = new DefaultSensorEventListener();
	private SensorManager sensorManager_;
	private Sensor accelerometer_;
	private int rotationIndex;
	
	public static synchronized UIAccelerometer sharedAccelerometer() {
		if (sharedAccelerometer_ == null) {
			sharedAccelerometer_ = new UIAccelerometer();
			// init reads the context from ResHandler, so ResHandler must already supply a context
			// on the first call.
			sharedAccelerometer_.init();
		}
		return sharedAccelerometer_;
	}
	
	public void init() {
		sensorManager_ = (SensorManager) ResHandler.getContext().getSystemService(Context.SENSOR_SERVICE);
		// With no accelerometer, accelerometer_ stays null and both listener registration and
		// rotation reads are skipped.
		List<Sensor> sensors = sensorManager_.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (sensors.size() > 0) {
			accelerometer_ = sensors.get(0);
		}
		updateRotation();
	}
	
	public boolean hasAccelerometer() {
		return ((accelerometer_ != null) ? true : false);
	}
	
	public void updateRotation() {
		if (accelerometer_ != null) {
			Display display = ((WindowManager) ResHandler.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			rotationIndex = display.getOrientation();
		}
	}
	
	public void setDelegate(UIAccelerometerDelegate delegate) {
		delegate_ = delegate;
		// A non-null delegate registers the listener at game rate; null unregisters it, so
		// clearing the delegate stops the sensor.
		if (accelerometer_ != null) {
			if (delegate_ != null) {
				sensorManager_.registerListener(sensorListener, accelerometer_, SensorManager.SENSOR_DELAY_GAME);
			} else {
				sensorManager_.unregisterListener(sensorListener);
			}
		}
	}
	
	private class DefaultSensorEventListener implements SensorEventListener {
		/**
		 * One object is reused for every event, so a delegate that keeps it sees it overwritten by
		 * the next reading.
		 */
		private UIAcceleration acceleration = new UIAcceleration();
		
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			
		}
		
		@Override
		public void onSensorChanged(SensorEvent event) {
			//The coordinate system is defined relative to the screen of the phone in its default orientation. The axes are not swapped when the device's screen orientation changes.
			switch (rotationIndex) {
				case Surface.ROTATION_0:
					acceleration.x = event.values[0] * -1.0f;
					acceleration.y = event.values[1] * -1.0f;
					acceleration.z = event.values[2];
					break;
					
				case Surface.ROTATION_90:
					acceleration.x = event.values[1] * 1.0f;
					acceleration.y = event.values[0] * -1.0f;
					acceleration.z = event.values[2];
					break;
					
				case Surface.ROTATION_180:
					acceleration.x = event.values[0] * 1.0f;
					acceleration.y = event.values[1] * 1.0f;
					acceleration.z = event.values[2];
					break;
					
				case Surface.ROTATION_270:
					acceleration.x = event.values[1] * -1.0f;
					acceleration.y = event.values[0] * 1.0f;
					acceleration.z = event.values[2];
					break;
					
				default:
					break;
			}
			
			if (delegate_ != null) {
				delegate_.accelerometer(event.sensor, acceleration);
			}
		}
	}
}
