/*
 * Paints a wrist-mask image at the view's origin and one of four watch images over it at (290,
 * 50). next() advances which watch is chosen, throttled to once per second, and asks for a redraw.
 * onDraw reads only watchNumber to pick the watch, and decodes both bitmaps from resources on
 * every call.
 */
package com.renlano.ar.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

class DrawOnTopOmega extends View {
	private int watchNumber = 0;
	private long lastUpdate = 0;
	public DrawOnTopOmega(Context context) {
		super(context);

	}
	// cycles to the next of the four watches, at most once per second
	public void next(){
		long currentTime = System.currentTimeMillis();
		// lastUpdate starts at 0, so the first call always passes this check.
		if (currentTime -lastUpdate > 1000){
			// The modulo wraps 3 back to 0.
			watchNumber = (watchNumber+1) %4;
			// invalidate schedules onDraw, which picks the new watch.
			this.invalidate();
			lastUpdate = currentTime;
		}
	
	}
	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bmpback=BitmapFactory.decodeResource(getResources() , R.drawable.wrist_mask);
		// The mask is drawn first so the watch appears on top of it.
		canvas.drawBitmap(bmpback, 0, 0, null);
		
		if (watchNumber ==0){
			Bitmap bmp=  BitmapFactory.decodeResource(getResources() , R.drawable.watch1);
			canvas.drawBitmap(bmp, 290, 50, null);
		}
		else if (watchNumber ==1){
			Bitmap bmp=  BitmapFactory.decodeResource(getResources() , R.drawable.watch2);
			canvas.drawBitmap(bmp, 290, 50, null);
		}
		else if (watchNumber ==2){
			Bitmap bmp=  BitmapFactory.decodeResource(getResources() , R.drawable.watch3);
			canvas.drawBitmap(bmp, 290, 50, null);
		}
		else if (watchNumber ==3){
			Bitmap bmp=  BitmapFactory.decodeResource(getResources() , R.drawable.watch4);
			canvas.drawBitmap(bmp, 290, 50, null);
		}
		
		super.onDraw(canvas);
	}
}
