/*
 * Full-screen landscape activity that uses a preview view as its content and adds an overlay view
 * above it. On pause and on destroy it calls the preview's surfaceDestroyed callback directly,
 * passing the preview's own holder.
 */
package com.renlano.ar.android;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

public class CameraViewOverlay extends Activity
{
  Preview mPreview = null;
  
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to run before any content view is set, or the platform throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    
    // Create our Preview view and set it as the content of our activity.
    mPreview = new Preview(this);
    DrawOnTop mDraw = new DrawOnTop(this);
    setContentView(mPreview);
    addContentView(mDraw, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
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
	  super.onPause();
	  
	  if(mPreview != null)
	      mPreview.surfaceDestroyed(mPreview.mHolder);
    }
};
