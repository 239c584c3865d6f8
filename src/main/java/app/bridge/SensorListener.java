/*
 * Turns raw sensor events into the SensorManager's per-index motion values. Accelerometer,
 * gyroscope and gravity readings are calibrated first. Gravity is copied to the static
 * accelerometer array, and gyro rates go to the static gyro array and are integrated over time
 * into a running direction. Rotation-vector events become azimuth, true-north yaw and a value from
 * index 4 in degrees, but only while a location receiver has set a geomagnetic field; otherwise
 * they are zeroed. Writes to sensorValues happen under motionDataSyncObj, with the field read
 * under its own lock nested inside.
 */
package app.bridge;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.renlano.ar.android.sdk.BLog;
import com.renlano.ar.android.sdk.SensorManager;

import app.parcel.ObjectHelper;

public class SensorListener implements SensorEventListener {

    public final SensorManager sensorManager;

    public SensorListener(final SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    @Override
    public void onSensorChanged(SensorEvent evt) {
        // Get vector and work out index
        final float[] vec = evt.values;
        // Events with fewer than three values are logged and dropped without touching any state.
        if (vec.length >= 3) {
            float x = vec[0];
            float y = vec[1];
            float z = vec[2];
            // Accelerometer and all other sensor types use index 0
            int index = SensorManager.ACCELEROMETER_INDEX;
            // Unlisted sensor types keep the accelerometer index, so their raw values are written
            // into that slot.
            switch (evt.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    index = SensorManager.ACCELEROMETER_INDEX;
                    break;
                case Sensor.TYPE_GRAVITY:
                    index = SensorManager.GRAVITY_INDEX;
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    index = SensorManager.GYRO_INDEX;
                    break;
                case Sensor.TYPE_ROTATION_VECTOR:
                    index = SensorManager.ROTATION_SENSOR_INDEX;
                    break;
            }

            // Calibration for accelerometer, gyroscope and gravity
            if (evt.sensor.getType() == Sensor.TYPE_ACCELEROMETER ||
                    evt.sensor.getType() == Sensor.TYPE_GYROSCOPE ||
                    evt.sensor.getType() == Sensor.TYPE_GRAVITY) {
                // Calibration fills mCalibratedAccelerometerVec, which replaces the raw x, y and z
                // for these three types only.
                sensorManager.calibrateAccelerometerValue(evt);
                x = sensorManager.mCalibratedAccelerometerVec[0];
                y = sensorManager.mCalibratedAccelerometerVec[1];
                z = sensorManager.mCalibratedAccelerometerVec[2];
            }

            // Keep track of motion data
            if (evt.sensor.getType() == Sensor.TYPE_GRAVITY) {
                // Store gravity values as accelerometer values
                SensorManager.accelerometer[0] = x;
                SensorManager.accelerometer[1] = y;
                SensorManager.accelerometer[2] = z;
            } else if (evt.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                // Store gyroscope values
                SensorManager.gyro[0] = x;
                SensorManager.gyro[1] = y;
                SensorManager.gyro[2] = z;

                // Use gyroscope for orientation
                float dt = 0.0f;
                // The first gyro event only records its timestamp: dt stays 0, so direction does
                // not move. Event timestamps are in nanoseconds, hence the division by 1e9.
                if (sensorManager.lastMotionTimeNanoseconds != 0) {
                    dt = (float) ((float) (evt.timestamp - sensorManager.lastMotionTimeNanoseconds) / 1e9);
                }
                sensorManager.lastMotionTimeNanoseconds = evt.timestamp;
                // Each axis accumulates rate times seconds divided by 2π; for example, z = 1.0
                // over dt = 0.02 adds about 0.00318. The gyro slot stores this accumulated
                // direction, not the rate.
                sensorManager.direction[0] += x * dt / (2 * Math.PI);
                sensorManager.direction[1] += y * dt / (2 * Math.PI);
                sensorManager.direction[2] += z * dt / (2 * Math.PI);
                x = sensorManager.direction[0];
                y = sensorManager.direction[1];
                z = sensorManager.direction[2];
            }

            // Holding motionDataSyncObj keeps a slot's three values written together for any code
            // that uses the same lock.
            synchronized (sensorManager.motionDataSyncObj) {
                if (index != SensorManager.ROTATION_SENSOR_INDEX) {
                    sensorManager.sensorValues[index][0] = x;
                    sensorManager.sensorValues[index][1] = y;
                    sensorManager.sensorValues[index][2] = z;
                } else {
                    float geomagneticFieldDeclination = 0.0f;
                    boolean geomagneticFieldAvailable;
                    // Presence and declination are read in one hold of the geomagnetic lock, so a
                    // receiver clearing the field cannot null it between the check and
                    // getDeclination. The receivers take only this inner lock.
                    synchronized (sensorManager.mGeomagneticSyncObject) {
                        geomagneticFieldAvailable = sensorManager.mGeomagneticField != null;
                        if (geomagneticFieldAvailable) {
                            geomagneticFieldDeclination = sensorManager.mGeomagneticField.getDeclination();
                        }
                    }

                    // With no field set, the rotation slot reads 0, 0, 0.
                    if (!geomagneticFieldAvailable) {
                        sensorManager.sensorValues[index][0] = 0;
                        sensorManager.sensorValues[index][1] = 0;
                        sensorManager.sensorValues[index][2] = 0;
                    } else {
                        // Clone array as we need to normalise it
                        final float[] rotationVectorNormalised = evt.values.clone();

                        // Calculate rotation matrix
                        try {
                            // Fills mRotationMatrix from the cloned vector. If the platform
                            // rejects the vector and it has more than four values, the first four
                            // are copied into a reused four-element array and the call is retried.
                            // With four or fewer values, the matrix keeps its previous contents.
                            android.hardware.SensorManager.getRotationMatrixFromVector(sensorManager.mRotationMatrix, rotationVectorNormalised);
                        } catch (IllegalArgumentException e) {
                            if (rotationVectorNormalised.length > 4) {
                                if (sensorManager.mTruncatedRotationVector == null) {
                                    sensorManager.mTruncatedRotationVector = new float[4];
                                }
                                System.arraycopy(rotationVectorNormalised, 0, sensorManager.mTruncatedRotationVector, 0, 4);
                                android.hardware.SensorManager.getRotationMatrixFromVector(sensorManager.mRotationMatrix, sensorManager.mTruncatedRotationVector);
                            }
                        }

                        // Normalise the first three components
                        float vectorLength = (float) Math.sqrt(rotationVectorNormalised[0] * rotationVectorNormalised[0] +
                                rotationVectorNormalised[1] * rotationVectorNormalised[1] +
                                rotationVectorNormalised[2] * rotationVectorNormalised[2]);
                        // Only indices 0 to 2 are scaled; index 4, read below, is left as
                        // received.
                        rotationVectorNormalised[0] = rotationVectorNormalised[0] / vectorLength;
                        rotationVectorNormalised[1] = rotationVectorNormalised[1] / vectorLength;
                        rotationVectorNormalised[2] = rotationVectorNormalised[2] / vectorLength;

                        // Remap axes depending on the accelerometer's z value
                        if (SensorManager.accelerometer[2] > 8.3) {
                            // When the stored gravity z is above 8.3, the matrix is remapped with
                            // X and Y, which leaves it unchanged. Otherwise Y is replaced by Z.
                            android.hardware.SensorManager.remapCoordinateSystem(sensorManager.mRotationMatrix, android.hardware.SensorManager.AXIS_X, android.hardware.SensorManager.AXIS_Y, sensorManager.mRotationMatrix);
                        } else {
                            android.hardware.SensorManager.remapCoordinateSystem(sensorManager.mRotationMatrix, android.hardware.SensorManager.AXIS_X, android.hardware.SensorManager.AXIS_Z, sensorManager.mRotationMatrix);
                        }

                        // Extract orientation along with the bit of data from getRotationMatrixFromVector
                        float pitch;
                        // getOrientation writes three angles in radians into mOrientation. Only
                        // the first, the azimuth, is used here, converted to degrees.
                        android.hardware.SensorManager.getOrientation(sensorManager.mRotationMatrix, sensorManager.mOrientation);
                        sensorManager.sensorValues[index][0] = (float) Math.toDegrees(sensorManager.mOrientation[0]);
                        // The signed azimuth in degrees goes into computeTrueNorth with the
                        // declination. The result is wrapped into 0 to 360; for example, -30
                        // becomes 330 and 370 becomes 10.
                        double trueYaw = sensorManager.computeTrueNorth(sensorManager.sensorValues[index][0], geomagneticFieldDeclination);
                        // trueYaw should be positive
                        trueYaw = (trueYaw + 360) % 360;
                        sensorManager.sensorValues[index][1] = (float) trueYaw;
                        // The third value is index 4 of the event vector converted to degrees;
                        // vectors of four or fewer values give -1.
                        pitch = rotationVectorNormalised.length > 4 ? (float) Math.toDegrees(rotationVectorNormalised[4]) : -1.0f;
                        sensorManager.sensorValues[index][2] = pitch;

                        // The azimuth is wrapped only after trueYaw was computed from it, so
                        // computeTrueNorth saw the signed value; for example, -45 is stored as
                        // 315.
                        if (sensorManager.sensorValues[index][0] < 0) {
                            sensorManager.sensorValues[index][0] += 360;
                        }
                    }
                }
            }
        } else {
            BLog.d(SensorManager.LOG_TAG, ObjectHelper.newBuilder("Expected 3 or more values to return from sensor of type ")
                    .append(evt.sensor.getType()).toString());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int acc) {
        // Do nothing
    }
}
