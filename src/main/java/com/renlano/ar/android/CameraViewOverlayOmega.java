/*
 * Shows the same landscape camera-and-overlay screen as the plain variant and adds shake
 * detection. Accelerometer readings are sampled at most once per 100 ms, and a large enough change
 * in the sum of the three axes calls next() on the overlay. The listener is registered in onCreate
 * and dropped in onPause, where the manager field is nulled. onResume registers again only when
 * that field is null, so a resume straight after create does not register twice.
 */
package com.renlano.ar.android;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

public class CameraViewOverlayOmega extends Activity implements SensorListener
{
	
  PreviewOmega mPreview = null;
  DrawOnTopOmega mDraw = null;
  private SensorManager sensorMgr;
  /**
   * -1 means no sample has been taken yet. The first time difference is then about the whole epoch
   * in milliseconds, so that first speed is tiny and cannot trigger.
   */
  private long lastUpdate = -1;
  private float x, y, z, last_x, last_y, last_z;
  /**
   * Compared with the scaled speed computed below, not with raw acceleration values.
   */
  private static final int SHAKE_THRESHOLD = 800;
    
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    // Create our Preview view and set it as the content of our activity.
    mPreview = new PreviewOmega(this);
    mDraw = new DrawOnTopOmega(this);
    setContentView(mPreview);
    addContentView(mDraw, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    
    sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
    boolean accelSupported = sensorMgr.registerListener(this,
                    SensorManager.SENSOR_ACCELEROMETER,
                    SensorManager.SENSOR_DELAY_GAME);

    if (!accelSupported) {
            // no accelerometer on this device
            sensorMgr.unregisterListener(this, 
SensorManager.SENSOR_ACCELEROMETER); 
    }
  }
    
  @Override
  protected void onDestroy() 
    {
	  DebugLog.LOGD("CameraViewOverlay::onDestroy");
	  super.onDestroy();
	  	  
	  if(mPreview != null)
	      mPreview.surfaceDestroyed(mPreview.mHolder);
    }
  
  @Override
  protected void onPause() 
    {
	  DebugLog.LOGD("CameraViewOverlay::onPause");
	  if (sensorMgr != null) {
              sensorMgr.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);
              sensorMgr = null;
      }
	  super.onPause();
	  
	  if(mPreview != null)
	      mPreview.surfaceDestroyed(mPreview.mHolder);
	  
    }

  @Override
  protected void onResume()
    {
	  super.onResume();
	  if (sensorMgr == null) {
              sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
              sensorMgr.registerListener(this,
                              SensorManager.SENSOR_ACCELEROMETER,
                              SensorManager.SENSOR_DELAY_GAME);
      }
    }

  @Override
  public void onAccuracyChanged(int arg0, int arg1) {
  }

  @Override
  public void onSensorChanged(int sensor, float[] values) {
          if(sensor== SensorManager.SENSOR_ACCELEROMETER) {
                  long curTime = System.currentTimeMillis();
                  // only allow one update every 100ms.
                  if ((curTime - lastUpdate) > 100) {
                          long diffTime = (curTime - lastUpdate);
                          lastUpdate = curTime;
         
                          x = values[SensorManager.DATA_X];
                          y = values[SensorManager.DATA_Y];
                          z = values[SensorManager.DATA_Z];
                          
                          // Example: the axis sum goes from 9.8 to 21.8 over 120 ms, giving 12 /
                          // 120 * 10000 = 1000, which is above 800, so next() fires. A change of
                          // 1.2 over the same time gives 100 and nothing happens.
                          float speed = Math.abs(x+y+z - last_x - last_y - last_z) / diffTime * 10000;
                          if (speed > SHAKE_THRESHOLD) {
                        	  	  mDraw.next();
                          }
                          // The last values are stored for every sampled reading, whether or not
                          // it triggered, so each comparison is against the previous sample.
                          last_x = x;
                          last_y = y;
                          last_z = z;
                          
                  }
          }

  } 
  
};
