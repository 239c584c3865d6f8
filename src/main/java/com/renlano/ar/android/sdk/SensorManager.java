/*
 * Reads accelerometer, gravity, gyroscope and rotation-vector sensors on a background
 * HandlerThread and passes their latest readings to the SDK core. start() registers sensorListener
 * for every sensor of those four types and records in sensorPresence which registrations
 * succeeded; stop() unregisters the listener and quits the thread. Both lock
 * sensorsActivatedSyncObj. sensorValues holds one XYZ row per sensor index, and
 * updateMotionSensorsData snapshots it under motionDataSyncObj, scales it and hands it to
 * SDKCore.setMotion. The constructor registers two local broadcast receivers for location events,
 * and finalize unregisters them.
 */
package com.renlano.ar.android.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;

import app.bridge.GeomagneticResetReceiver;
import app.bridge.LocationReceiver;
import app.bridge.SensorListener;
import app.listeners.AppUtils;

import com.renlano.ar.android.sdk.internal.JNIDeviceHandler;
import com.renlano.ar.android.sdk.internal.SDKCore;
import com.renlano.ar.android.sdk.internal.vec3;

import java.util.List;

public class SensorManager
{
	public static final String LOG_TAG = "SensorManager";
	public static final int IDX_NEGATE_X = 0;
	public static final int IDX_NEGATE_Y = 1;
	public static final int IDX_X_SRC = 2;
	public static final int IDX_Y_SRC = 3;

	public static final int ACCELEROMETER_INDEX = 0;
	public static final int GRAVITY_INDEX = 1;
	public static final int GYRO_INDEX = 2;
	public static final int ROTATION_SENSOR_INDEX = 3;

	public static final float GRAVITY = 9.81f;

	/**
	 * Must match the four *_INDEX constants; sensorPresence, the rows of sensorValues and the 12
	 * slots of sensorValueCopy are all sized from it.
	 */
	public final int NUM_SENSORS = 4;
	//whether each sensor is present, indexed by ACCELEROMETER_INDEX, etc
	public final boolean[] sensorPresence = new boolean[NUM_SENSORS];

	public final double TWO_PI = 2.0 * Math.PI;

	public final float[] mRotationMatrix = new float[16];
	public final float[] mOrientation = new float[9];
	public float[] mCalibratedAccelerometerVec;
	public int[] mAxisSwap;
	/**
	 * Row index is a *_INDEX constant and column is X, Y, Z; getMotionData reads it under
	 * motionDataSyncObj.
	 */
	public final float[][] sensorValues = new float[4][3];
	public final float[] sensorValueCopy = new float[12];   //XYZ for each sensor

	public Context mAppContext;
	public android.hardware.SensorManager mSensorManager;
	/**
	 * Changed only inside sensorsActivatedSyncObj by start and stop.
	 */
	public Boolean sensorsActivated = false;
	public final Object sensorsActivatedSyncObj = new Object();
	public HandlerThread mHandlerThread;
	public final Object motionDataSyncObj = new Object();

	public final float[] direction = new float[3];
	public final Object mGeomagneticSyncObject = new Object();
	public GeomagneticField mGeomagneticField;

	public SensorEventListener sensorListener;

	public final BroadcastReceiver mLocationReceiver = new LocationReceiver(this);

	public final BroadcastReceiver mLocationUnavailableReceiver = new GeomagneticResetReceiver(this);
	public long lastMotionTimeNanoseconds;

	public static float[] accelerometer = new float[3];
	public static float[] gyro = new float[3];

	public float[] mTruncatedRotationVector;

	public static SensorManager create(Context context)
	{
		return new SensorManager(context);
	}

	/**
	 * Only the application context is kept, so the instance does not hold on to the caller's
	 * context.
	 */
	public SensorManager(Context context)
	{
		sensorListener = new SensorListener(this);
		initialise(context.getApplicationContext());
	}

	private void initialise(Context context)
	{
		mAppContext = context;

		IntentFilter intentFilter = new IntentFilter();
		// The receivers fire only for these exact action strings, so broadcasters must send the
		// same strings.
		intentFilter.addAction("renlano_new_location_found");
		LocalBroadcastManager.getInstance(mAppContext).registerReceiver(mLocationReceiver, intentFilter);

		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("renlano_location_services_disabled");
		LocalBroadcastManager.getInstance(mAppContext).registerReceiver(mLocationUnavailableReceiver, intentFilter2);
	}

	/**
	 * On the first call the axis mapping is worked out from the display rotation at that moment
	 * and kept; later rotation changes do not alter it. For rotation 1 the mapping is {-1, 1, 1,
	 * 0}, so x = -values[1], y = values[0], and z is always copied unchanged.
	 */
	public final void calibrateAccelerometerValue(SensorEvent event)
	{
		if (mCalibratedAccelerometerVec == null)
		{
			mCalibratedAccelerometerVec = new float[3];
			mAxisSwap = canonicalToWorld(((WindowManager) mAppContext.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getRotation());
		}

		float[] values = event.values;
		mCalibratedAccelerometerVec[0] = values[mAxisSwap[IDX_X_SRC]] * mAxisSwap[IDX_NEGATE_X];
		mCalibratedAccelerometerVec[1] = values[mAxisSwap[IDX_Y_SRC]] * mAxisSwap[IDX_NEGATE_Y];
		mCalibratedAccelerometerVec[2] = values[2];
	}

	/**
	 * Maps a display rotation to the sign and source index of the X and Y axes.
	 */
	private int[] canonicalToWorld(int rotation)
	{
		// The default {1, 1, 0, 1} is the identity mapping and is used for rotation 0 or any
		// unlisted value; case 2 negates both axes without swapping them.
		int[] axisSwap = {1, 1, 0, 1};
		switch (rotation)
		{
			case 1:
				axisSwap[IDX_NEGATE_X] = -1;
				axisSwap[IDX_NEGATE_Y] = 1;
				axisSwap[IDX_X_SRC] = 1;
				axisSwap[IDX_Y_SRC] = 0;
				break;
			case 2:
				axisSwap[IDX_NEGATE_X] = -1;
				axisSwap[IDX_NEGATE_Y] = -1;
				axisSwap[IDX_X_SRC] = 0;
				axisSwap[IDX_Y_SRC] = 1;
				break;
			case 3:
				axisSwap[IDX_NEGATE_X] = 1;
				axisSwap[IDX_NEGATE_Y] = -1;
				axisSwap[IDX_X_SRC] = 1;
				axisSwap[IDX_Y_SRC] = 0;
				break;
		}
		return axisSwap;
	}

	/**
	 * Removes the two location receivers registered in initialise.
	 */
	@Override
	public void finalize() throws Throwable
	{
		try
		{
			LocalBroadcastManager.getInstance(mAppContext).unregisterReceiver(mLocationReceiver);
			LocalBroadcastManager.getInstance(mAppContext).unregisterReceiver(mLocationUnavailableReceiver);
		}
		catch (Exception e)
		{
			super.finalize();
		}
	}

	/**
	 * Starts reading data from Acceleration and Gyro sensors
	 *
	 * @return True if the start was successful, or if the sensors were already running.
	 */
	public boolean start()
	{
		// Holding the lock keeps concurrent start and stop calls from registering twice or
		// quitting a thread that is still in use.
		synchronized (sensorsActivatedSyncObj)
		{
			if (sensorsActivated == false)
			{
				if (mAppContext != null)
				{
					// The flag is set before any sensor registers, so start reports success even
					// on a device where no listed sensor registers.
					sensorsActivated = true;
					mSensorManager = (android.hardware.SensorManager) mAppContext.getSystemService(Context.SENSOR_SERVICE);

					//Create a HandlerThread for sensor events to run on
					//Doing this means that we can switch the handling of events from the sensor manager to this HandlerThread
					mHandlerThread = new HandlerThread("SensorThread");
					mHandlerThread.start();
					// Sensor callbacks are delivered on this handler's looper, so listener work
					// runs on the SensorThread rather than the caller's thread.
					Handler handler = new Handler(mHandlerThread.getLooper());

					// register for sensor events
					List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
					// Each sensor whose type matches is registered separately; if a type appears
					// more than once, its presence flag keeps the result of the last registration.
					for (Sensor s : sensors)
					{
						int nSensorIndex = -1;
						int nVendorIndependentType = s.getType();
						String sSensorName = s.getName();
						switch (nVendorIndependentType)
						{
							case Sensor.TYPE_ACCELEROMETER:
								nSensorIndex = ACCELEROMETER_INDEX;
								break;
							case Sensor.TYPE_GRAVITY:
								nSensorIndex = GRAVITY_INDEX;
								break;
							case Sensor.TYPE_GYROSCOPE:
								nSensorIndex = GYRO_INDEX;
								break;
							case Sensor.TYPE_ROTATION_VECTOR:
								nSensorIndex = ROTATION_SENSOR_INDEX;
								break;
						}

						if (nSensorIndex != -1) // if it is one of the native-used sensors
						{
							if (mSensorManager.registerListener(sensorListener, s, android.hardware.SensorManager.SENSOR_DELAY_GAME, handler))
							{
								sensorPresence[nSensorIndex] = true;
							}
							else
							{
								BLog.d(LOG_TAG, "Unable to register listener for sensor of type: " + nVendorIndependentType);
								sensorPresence[nSensorIndex] = false;
							}
						}
						else   // But print out the names if they are not used so we can better identify available sensors in the logcat
						{
							BLog.v(LOG_TAG, "Ignoring sensor '" + sSensorName + "' of type: " + nVendorIndependentType);
						}
					}

					//Output some warnings for important sensors not available with the device
					if (!sensorPresence[ACCELEROMETER_INDEX])
					{
						BLog.w(LOG_TAG, "Accelerometer sensor not available on device");
					}

					if (!sensorPresence[GRAVITY_INDEX])
					{
						BLog.w(LOG_TAG, "Gravity sensor not available on device");
					}

					if (!sensorPresence[GYRO_INDEX])
					{
						BLog.w(LOG_TAG, "Gyroscope sensor not available on device");
					}

					if (!sensorPresence[ROTATION_SENSOR_INDEX])
					{
						BLog.w(LOG_TAG, "Rotation vector sensor not available on device");
					}
				}
				else
				{
					BLog.e(LOG_TAG, "Unable to start accelerometers as the main activity isn't present!!");
				}
			}
		}

		// Called outside the lock on every start, including when the sensors were already running
		// or the context was missing.
		JNIDeviceHandler.instance.updateMotionSensorsData();

		// False only when the sensors were not running and no context was present.
		return sensorsActivated;
	}

	/**
	 * Stops reading data from Acceleration and Gyro sensors
	 */
	public void stop()
	{
		synchronized (sensorsActivatedSyncObj)
		{
			// A no-op when the sensors are not running.
			if (sensorsActivated == true)
			{
				if (mAppContext != null)
				{
					sensorsActivated = false;

					mSensorManager = (android.hardware.SensorManager) mAppContext.getSystemService(Context.SENSOR_SERVICE);
					mSensorManager.unregisterListener(sensorListener);

					// The thread is quit after unregistering, so no further sensor events are
					// queued on its looper.
					mHandlerThread.quit();
					mHandlerThread = null;
				}
				else
				{
					BLog.e(LOG_TAG, "Unable to stop accelerometers as the main activity isn't present!!");
				}
			}
		}
	}

	private boolean[] getSensorPresence()
	{
		return this.sensorPresence;
	}

	/**
	 * Flattens the rows as i / 3 for the sensor and i % 3 for the axis; for example, i = 7 reads
	 * sensorValues[2][1], the gyroscope Y value. The same shared array is returned each time and
	 * is overwritten by the next call.
	 */
	private float[] getMotionData()
	{
		// Copies the latest XYZ values of every sensor into one flat array
		synchronized (motionDataSyncObj)
		{
			for (int i = 0; i < NUM_SENSORS * 3; ++i)
			{
				sensorValueCopy[i] = sensorValues[i / 3][i % 3];
			}
		}

		return sensorValueCopy;
	}

	public void updateMotionSensorsData()
	{
		// Nothing is sent while the sensors are stopped or while no SDK core is available.
		if (!sensorsActivated)
		{
			return;
		}

		SDKCore sdkCore = AppUtils.getSdkCore();
		if (sdkCore == null)
		{
			return;
		}

		final boolean[] sensorPresence = getSensorPresence();
		float[] sensorsData = getMotionData();

		vec3 sensorsAccelerometer = new vec3();
		// Accelerometer and gravity readings are negated and divided by 9.81 to give units of g; a
		// Z reading of 9.81 becomes -1.0. Gyroscope values are passed through unscaled.
		sensorsAccelerometer.setX(-sensorsData[ACCELEROMETER_INDEX*3 + 0] / GRAVITY);
		sensorsAccelerometer.setY(-sensorsData[ACCELEROMETER_INDEX*3 + 1] / GRAVITY);
		sensorsAccelerometer.setZ(-sensorsData[ACCELEROMETER_INDEX*3 + 2] / GRAVITY);

		vec3 sensorsGravity = new vec3();
		sensorsGravity.setX(-sensorsData[GRAVITY_INDEX * 3 + 0] / GRAVITY);
		sensorsGravity.setY(-sensorsData[GRAVITY_INDEX * 3 + 1] / GRAVITY);
		sensorsGravity.setZ(-sensorsData[GRAVITY_INDEX * 3 + 2] / GRAVITY);

		vec3 sensorsGyro = new vec3();
		sensorsGyro.setX(sensorsData[GYRO_INDEX * 3 + 0]);
		sensorsGyro.setY(sensorsData[GYRO_INDEX * 3 + 1]);
		sensorsGyro.setZ(sensorsData[GYRO_INDEX * 3 + 2]);

		vec3 sensorsEuler = new vec3();

		// The rotation vector is passed as slots 9 to 11 (ROTATION_SENSOR_INDEX * 3), with false
		// and an empty Euler vector as the last two arguments.
		sdkCore.setMotion(
				sensorPresence[ACCELEROMETER_INDEX], sensorsAccelerometer,
				sensorPresence[GRAVITY_INDEX], sensorsGravity,
				sensorPresence[GYRO_INDEX], sensorsGyro,
				sensorPresence[ROTATION_SENSOR_INDEX], sensorsData[9], sensorsData[10], sensorsData[11],
				false, sensorsEuler
		);
	}

	/**
	 * Returns the plain sum without wrapping it into any angle range.
	 */
	public final double computeTrueNorth(double heading, float orientation)
	{
		return heading + orientation;
	}
}
