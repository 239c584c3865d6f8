/*
 * Serves as the GLSurfaceView renderer for the AR camera view, passing surface lifecycle and frame
 * calls to native rendering code and to QCAR. Most public methods forward straight to the
 * ImageTargets parent given at construction, and the rest drive MediaPlayer instances held in
 * fields. A screenshot is a handshake across threads: getScreenshot raises a volatile flag,
 * onDrawFrame reads the pixels on the GL thread after rendering and clears the flag, and
 * getScreenshot then writes the JPEG. Model loading works the same way through doneLoadModels,
 * which loadModelsWithId sets and checkCurrentModelLoaded consumes once to notify native code.
 */
package com.renlano.ar.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.qualcomm.QCAR.QCAR;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

// The renderer class for the ImageTargets sample.
public class ImageTargetsRenderer implements GLSurfaceView.Renderer
{
	/**
	 * onDrawFrame renders nothing while this is false, and the wait loop in getScreenshot gives up
	 * when it turns false. It is volatile so writes from another thread are seen by both.
	 */
	public volatile boolean				    mIsActive			= false;
	/**
	 * Holds the first GL10 passed to onSurfaceChanged.
	 */
	public GL10 gl	= null;
	
	private TDModel					model;

	/**
	 * getScreenshot sets this and onDrawFrame captures a frame and clears it. It is volatile
	 * because the two run on different threads.
	 */
	volatile boolean shouldTakePhoto = false;
	/**
	 * Filled on the GL thread in onDrawFrame, then compressed and set back to null by
	 * getScreenshot.
	 */
	Bitmap screenshot = null;

	public static Handler mainActivityHandler;
	
	/**
	 * Activity that most methods here forward to. It is set once in the constructor and every
	 * forwarding method dereferences it.
	 */
	ImageTargets parent = null;
	
	/**
	 * Passing -1 asks for a random splat number from 0 to 2 via nextInt(3). Any other value is
	 * forwarded unchanged, so 5 stays 5.
	 */
	public void addRandomSplat(int splatNumber) {
		int defaultSplatNumber = -1;
		if(splatNumber != defaultSplatNumber) {
			defaultSplatNumber = splatNumber;
		} else {
			Random rand = new Random();
			int randomSplatNumber = rand.nextInt(3);
			defaultSplatNumber = randomSplatNumber;
		}
		parent.addRandomSplat(defaultSplatNumber);
	}
	
	public void startClock() {
		parent.startClock();
	}

    /**
     * Writes the region as a JPEG at quality 100 into a fixed external directory, whatever
     * extension name carries. A failed createNewFile is only printed and the write is still
     * attempted. A FileNotFoundException from the stream ends the method with nothing written.
     */
    public void SavePNG(int x, int y, int w, int h, String name, GL10 gl)
    {
        Bitmap bmp = SavePixels(x, y, w, h, gl);
        
        try
        {
        	File file = new File("/sdcard/renlano/screenshots", name);
        	try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
           
            try {
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
            try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
            
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads pixels with glReadPixels and returns a w by h ARGB_8888 bitmap, with the byte order
     * and the row order converted from the GL layout.
     */
    public Bitmap SavePixels(int x, int y, int w, int h, GL10 gl)
    {                
        // b holds y+h rows because the read below starts at row 0 and spans y+h rows. Only its
        // first h rows are copied into bt.
        int b[]=new int[(y+h)*w];
        int bt[]=new int[w*h];
        IntBuffer ib=IntBuffer.wrap(b);
        ib.position(0);

        gl.glReadPixels(x, 0, w, y + h , GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
        
        // Swap red and blue channels and flip the image vertically
        for(int i=0, k=0; i<h; i++, k++)
        {
                for(int j=0; j<w; j++)
                {
                        // Swaps the bytes in bits 0-7 and 16-23 and keeps the other two. For
                        // example, 0xAABBCCDD gives pb 0xBB and pr 0x00DD0000, so pix1 is
                        // 0xAADDCCBB.
                        int pix=b[i*w+j];
                        int pb=(pix>>16)&0xff;
                        int pr=(pix<<16)&0x00ff0000;
                        int pix1=(pix&0xff00ff00) | pr | pb;
                        // GL rows run bottom to top, so source row i lands on row h-1-i. With h of
                        // 480, row 0 goes to row 479.
                        bt[(h-k-1)*w+j]=pix1;
                }
        }

        Bitmap sb = Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
        return sb;  
    }

	/**
	 * Called off the GL thread: raises the flag and spins until onDrawFrame has filled screenshot
	 * and cleared the flag. If the renderer is or becomes inactive, the wait ends and "error" is
	 * returned.
	 */
	public String getScreenshot(String name) {
		
		// onDrawFrame captures the frame and clears the flag
		shouldTakePhoto = true;
		
		// The flag is volatile, so the other thread's write becomes visible here.
		while(shouldTakePhoto && mIsActive) {
			Thread.yield();
		}
		if(shouldTakePhoto) {
			shouldTakePhoto = false;
			return "error";
		}
		
		// Starts as the file name and becomes "error" when creating, flushing or closing the file
		// fails. The caller receives whichever value is left.
		String returnString = name;
	    try
    {

    	// The file goes directly under the external storage root, using the caller's name.
    	File sdcard = Environment.getExternalStorageDirectory();
    	File file = new File(sdcard,name);
    	try {
				file.createNewFile();
	} catch (IOException e1) {
		// The user is told and the result becomes "error", but the stream below is still opened
		// and written.
		Toast.makeText(context, "Cannot save image, please check your SD card", Toast.LENGTH_LONG).show();
		returnString = "error";
		e1.printStackTrace();
	}
        FileOutputStream fos = new FileOutputStream(file);
        screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        
        // Released after writing so the captured frame is not held between calls.
        screenshot = null;
        
        try {
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
				returnString = "error";
			}
	        try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
				returnString = "error";
			}
    }
    catch (FileNotFoundException e)
    {
        e.printStackTrace();
    }
	    
	    return returnString;
	}
	
	/**
	 * Id of the last loadModelsWithId request, or -1 before the first one.
	 */
	int currentModelId = -1;
	
	/**
	 * Hides the crosshair and has the parent load models and then textures for the id.
	 * doneLoadModels is set only after both finish, so checkCurrentModelLoaded never sees a
	 * partial load.
	 */
	public void loadModelsWithId(int modelId) {
		doneLoadModels = false;
		parent.setCrosshairVisibility(View.INVISIBLE);
		currentModelId = modelId;
		parent.loadModelsWithId(currentModelId);
		parent.loadTexturesWithId(currentModelId);
		doneLoadModels = true;
	}
	
	/**
	 * Consumes the done flag at most once per load. It hides the loading text, hands
	 * currentModelId to native code and clears the flag, so repeated calls do nothing until the
	 * next load.
	 */
	public void checkCurrentModelLoaded() {
		if(doneLoadModels) {
			parent.setLoadingTextVisibility(View.INVISIBLE);
			hasDoneModels(currentModelId);
			doneLoadModels = false;
		}
	}
	
	/**
	 * Set true at the end of loadModelsWithId and cleared by checkCurrentModelLoaded.
	 */
	boolean doneLoadModels = false;
	/**
	 * Any message delivered here reports model id 0, not currentModelId. The handler is bound to
	 * the looper of the thread that constructs the renderer.
	 */
	final Handler h = new Handler() {
	@Override
		public void handleMessage(Message msg) {
			hasDoneModels(0);
        }
    };
	/**
	 * The parameter shadows the field, so callers choose which id reaches native code.
	 */
	protected void hasDoneModels(int currentModelId) {
		loadedModelsAndTexturesForId(currentModelId);
	}
	
	/**
	 * When mUpdateResults is posted to mHandler, it also reports id 0 on that handler's thread.
	 */
	final Handler mHandler = new Handler();
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			hasDoneModels(0);
		}
	};
	
	/**
	 * 0 shows the crosshair and clears isShowingModel. Any other value hides the crosshair and
	 * sets the flag.
	 */
	public void isShowingModel(int value) {
		if(value == 0) {
			parent.setCrosshairVisibility(View.VISIBLE);
			isShowingModel = false;
		} else {
			parent.setCrosshairVisibility(View.INVISIBLE);
			isShowingModel = true;
		}
	}
	
	/**
	 * This and the getters below pass straight through to the parent activity and return its
	 * result unchanged.
	 */
	public int checkGenericBlipp(String currentScan) {
		return parent.checkGenericBlipp(currentScan);
	}
	
	public int getCurrentModelsNumber() {
		return parent.getCurrentModelsNumber();
	}
	
	public int getCurrentTexturesNumber() {
		return parent.getCurrentTexturesNumber();
	}
	
	public TDModel getCurrentModelAtNumber(int number) {
		return parent.getCurrentModelAtNumber(number);
	}
	
	public Texture getCurrentTextureAtNumber(int number) {
		return parent.getCurrentTextureAtNumber(number);
	}
	
	/**
	 * Tracks the last value given to isShowingModel(int).
	 */
	public boolean isShowingModel = false;
	
	native public void loadedModelsAndTexturesForId(int modelId);
		
	native public void clearNativeCache();
	
	public void clearCache() {
		parent.clearCache();
	}
	
	
	public void playCadburyGame() {
		parent.playCadburyGame();
	}
	
	 native public void restartCadburyGame();
	
	public TDModel getCarModel(int number) {
		return parent.getCarModel(number);
	}
	
	public Texture getCarTexture(int number) {
		return parent.getCarTexture(number);
	}
	    
	public void cad_addPoint() {
		parent.cad_addPoint();
	}
	    
	public void cad_subPoint() {
		parent.cad_subPoint();
	}
	    
	public void setCadburyTeam(int teamNumber) {
		parent.setCadburyTeam(teamNumber);
	}
	
	/**
	 * Ids 1 to 4 pick a wav file under Renlano/interaction_files on external storage; a repeat of
	 * the current id is ignored until completion resets it to -1. Any other id leaves file null.
	 */
	public void playVideoSound(int soundResId) {
		// currentVideoId is set before the file is chosen. Every path that ends up playing nothing
		// puts it back to -1, so the same id can be tried again.
		if(currentVideoId != soundResId) {
			currentVideoId = soundResId;
			File sdcard = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Renlano" + File.separator + "interaction_files");
			File file = null;
			if(soundResId == 1) {
				file = new File(sdcard,"fyimetrovideo512.wav");
			} else if(soundResId == 2) {
				file = new File(sdcard,"fyimetrocars1.wav");
			} else if(soundResId == 3) {
				file = new File(sdcard,"fyimetrocars2.wav");
			} else if(soundResId == 4) {
				file = new File(sdcard,"fyimetrovox.wav");
			}
			// An existing player is replaced whether it is playing, has finished or was never
			// started.
			if(file == null) {
				currentVideoId = -1;
				return;
			}
			// With no player yet, one is created from the file URI. MediaPlayer.create returns
			// null when the file can't be opened, and that case resets the id.
			if(videoMP == null) {
				videoMP =  MediaPlayer.create(context, Uri.fromFile(file));
				if(videoMP == null) {
					currentVideoId = -1;
					return;
				}
				videoMP.setLooping(false);
				videoMP.start();
				// Completion resets the id, so the same clip can be started again only after it
				// has ended.
				videoMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						currentVideoId = -1;
					}
				});
			} else {
				// The old player is stopped and released before being replaced.
				if(videoMP.isPlaying()) {
					videoMP.stop();
				}
				videoMP.release();
				videoMP =  MediaPlayer.create(context, Uri.fromFile(file));
				if(videoMP == null) {
					currentVideoId = -1;
					return;
				}
				videoMP.setLooping(false);
				videoMP.start();
				videoMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						currentVideoId = -1;
					}
				});
			}
		}
	}
	
	/**
	 * Id of the clip in videoMP, or -1 when none is playing or the last attempt failed.
	 */
	int currentVideoId = -1;
	
	public void stopVideoSound(int soundResId) {
		if(currentVideoId == soundResId) {
		}
	}
	
	/**
	 * Id 2 lazily creates a looping background player and starts it if it is idle. Id 0 and other
	 * ids play nothing. Every id, including those, is stored in currentPlayingSound, which
	 * stopSound checks.
	 */
	public void playSound(int soundId) {
		if(soundId == 0) {
		} else if(soundId == 2) {
		if(currentMp == null) {
				currentMp =  MediaPlayer.create(context, R.raw.cadbury_background_music_trimmed);
				currentMp.setLooping(true);
		}
			if(!currentMp.isPlaying()) {
				currentMp.start();
			}
		}
		currentPlayingSound = soundId;
	}
	
	/**
	 * Last id given to playSound. stopSound(2) acts only while this is 2.
	 */
	int currentPlayingSound = -1;
	
	public void startVideoThread(int videoId) {
		parent.startVideoThread(videoId);
	}
	
	public Texture getCurrentVideoTexture(int videoId) {
		return parent.getCurrentVideoTexture(videoId);
	}
	
	native public void initRendering();
	native public void updateRendering(int width, int height);
	native public void renderFrame();
	
	
	/**
	 * Stops and releases the background player only if it exists and the last playSound call used
	 * id 2. Setting it to null lets the next playSound(2) build a new one, since a released
	 * MediaPlayer can't be reused.
	 */
	public void stopSound(int soundId) {
		if(soundId == 0) {
		} else if(soundId == 2) {
			if(currentMp != null) {
				if(currentPlayingSound == 2) {
					currentMp.stop();
					currentMp.release();
					currentMp = null;
				}
			}
		}
	}
	
	public void playRandomQuack() {
		Random rand = new Random();
		// nextInt() can be negative, so the remainder ranges from -2 to 2 and randomQuack from -1
		// to 3. The values 1 and 2 pick the first two sounds, and every other value, including 0
		// and -1, picks the third.
		int randomQuack = (((rand.nextInt()*10000)%3)+1);
		MediaPlayer mp = null;
		if(randomQuack == 1) {
			mp = MediaPlayer.create(context, R.raw.cadbury_sound_quack1);
		} else if(randomQuack == 2) {
			mp = MediaPlayer.create(context, R.raw.cadbury_sound_quack2);
		} else {
			mp = MediaPlayer.create(context, R.raw.cadbury_sound_quack3);
		}
		mp.start();
		// Each call makes its own player, which releases itself when the sound finishes.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}
	
	public void playHorn() {
		// Follows the same one-shot pattern as the quack: a fresh player per call, released on
		// completion.
		MediaPlayer mp = MediaPlayer.create(context, R.raw.cadbury_sound_horn);
		mp.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}
	
	/**
	 * number is ignored because the parent's spinMetro takes no argument.
	 */
	public void spinMetro(int number) {
		parent.spinMetro();
	}
	
	
	/**
	 * activityStarted blocks further launches until resetActivityStarted clears it two seconds
	 * later. Ids with no branch, and id 1, start nothing and clear the flag at once.
	 */
	public void startActivity(int number) {
		// While a launch is pending, every call returns without doing anything.
		if(activityStarted != true) {
			activityStarted = true;
			if(number == 0) {
				// Each launching branch starts the two-second reset timer before it starts the
				// activity.
				resetActivityStarted();
				Intent i = new Intent(parent, CameraViewOverlay.class);
				parent.startActivity(i);
			} else if(number == 1) {
				activityStarted = false;
			} else if(number == 2) {
				resetActivityStarted();
				Intent i = new Intent(parent, CameraViewOverlayOmega.class);
				parent.startActivity(i);
			} else if(number == 3) {
				resetActivityStarted();
				// Branches of this form hand a web address to whichever app handles ACTION_VIEW.
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.newspaper.example/promotions/5798569/Formula-One-App-for-the-iPhone.html" ) );
				parent.startActivity( browse );
			} else if(number == 5) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=vhFVZsk3XEs" ) );
				parent.startActivity( browse );
			} else if(number == 6) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.amazon.co.uk/Linchpin-Indispensable-Career-Create-Remarkable/dp/0749953357/ref=sr_1_1?ie=UTF8&qid=1307382902&sr=8-1" ) );
				parent.startActivity( browse );
			} else if(number == 7) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.condiment.example/" ) );
				parent.startActivity( browse );
			} else if(number == 8) {
				resetActivityStarted();
				Intent i = new Intent(parent, OysterActivity.class);
				parent.startActivity(i);
			} else if(number == 8) {
				resetActivityStarted();
				Intent i = new Intent(parent, OysterActivity.class);
				parent.startActivity(i);
			} else if(number == 11) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://ar-service.example/service/ar/tas/samsung/checkWinner.php" ) );
				parent.startActivity( browse );
			} else if(number == 12) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://ar-service.example/service/ar/tas/metroie/sunway/checkWinner.php" ) );
				parent.startActivity( browse );
			} else if(number == 13) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.anniversary.example/" ) );
				parent.startActivity( browse );
			} else if(number == 14) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.facebook.com/jackdanielsjdsetireland" ) );
				parent.startActivity( browse );
			} else if(number == 15) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://ar-service.example/service/ar/tas/metroie/email.php" ) );
				parent.startActivity( browse );
			} else if(number == 16) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.airline.example/" ) );
				parent.startActivity( browse );
			} else if(number == 17) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=TWSDaF73sOc" ) );
				parent.startActivity( browse );
			} else if(number == 17) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.facebook.com/thenaturalconfectioneryco?ref=ts" ) );
				parent.startActivity( browse );
			} else if(number == 18) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.sweets-maker.example/guzzle-puzzle.aspx" ) );
				parent.startActivity( browse );
			} else if(number == 19) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/user/natconfectioneryco" ) );
				parent.startActivity( browse );
			} else if(number == 20) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.grocer.example/pricedrop/" ) );
				parent.startActivity( browse );
			} else if(number == 21) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=uZLcNHHfKms" ) );
				parent.startActivity( browse );
			} else if(number == 22) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=FQdAkH1dLIQ" ) );
				parent.startActivity( browse );
			} else if(number == 23) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=m1Cm-c-s4kQ" ) );
				parent.startActivity( browse );
			} else if(number == 24) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=JCq2yxyWXHo" ) );
				parent.startActivity( browse );
			} else if(number == 25) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=VnY0aOp--Gc" ) );
				parent.startActivity( browse );
			}  else if(number == 26) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=pcDz4y4V9co" ) );
				parent.startActivity( browse );
			} else if(number == 27) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=AZJ_8Rv5FvY" ) );
				parent.startActivity( browse );
			} else if(number == 28) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=CI5oU1WqlQw" ) );
				parent.startActivity( browse );
			} 
			else if(number == 35) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=oLXCkPQtTFs" ) );
				parent.startActivity( browse );
			} else if(number == 36) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=GVBcYrVhbAE" ) );
				parent.startActivity( browse );
			} else if(number == 37) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://itunes.apple.com/gb/app/waitrose/id380127039" ) );
				parent.startActivity( browse );
			} else if(number == 38) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://ar-service.example/service/ar/tas/waitrose/heston_qa.php" ) );
				parent.startActivity( browse );
			} else if(number == 39) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=GVBcYrVhbAE" ) );
				parent.startActivity( browse );
			} else if(number == 40) {
				resetActivityStarted();
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://itunes.apple.com/gb/app/waitrose/id380127039" ) );
				parent.startActivity( browse );
			} else {
				activityStarted = false;
			}
		}
	}
	
	/**
	 * The answer selects which textures the parent loads. getGpYes and getGpNo below ignore their
	 * argument.
	 */
	public void submitGpAnswer(int answer) {
		parent.loadGpTexures(answer);
	}
	
	public Texture getGpYes(int value) {
		return parent.getGpYes();
	}
	
	public Texture getGpNo(int value) {
		return parent.getGpNo();
	}
	
	
	/**
	 * Cleared only by the timer thread in resetActivityStarted or by the branches of startActivity
	 * that launch nothing.
	 */
	boolean activityStarted = false;
	
	// Allows another activity to be started after two seconds
	public void resetActivityStarted() {
		
		// The thread sleeps 2000 ms and then clears the flag. If it is interrupted, it prints the
		// trace and clears the flag at once.
		Thread t = new Thread() {
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				activityStarted = false;
		    }
		};
		t.start();
	}
	
	
	/**
	 * Used for the Toast in getScreenshot and for creating every MediaPlayer here.
	 */
	Context context;
	/**
	 * When true, playSound() with no arguments won't start mp.
	 */
	boolean stopped = false;
	boolean angryStopped = false;
	MediaPlayer mp;
	MediaPlayer videoMP;
	MediaPlayer angryMp;
	MediaPlayer currentMp;
	/**
	 * Starts mp only when it is idle and stopped is false.
	 */
	public void playSound() {
		if(!mp.isPlaying()) {
			if(!stopped) {
				mp.start();
			}
		}
	}
	public void pauseSound() {
	}
	public void displayMessage(String msg) {
	}
	public void getQuote() {
	}
	//point main app browser to the insurer's website
	public void getAxa() {
		Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.cover-provider.example/" ) );
		parent.startActivity( browse );
	}
	
	//point main app browser to the insurer's video
	public void getAxaVideo() {
		Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://www.youtube.com/watch?v=HKaUbgv7rtk" ) );
		parent.startActivity( browse );
	}
	public void playAngrySound() {
	}
	public void pauseAngrySound() {
	}
	
	
	private void initLocalRendering()
	{
	}
	
	
	/**
	 * Passes the raw coordinates unchanged to native didTouchDown.
	 */
	public void touchDown(float touchX, float touchY) {
		
		float ty = touchY;
		float tx = touchX;
		
		didTouchDown(tx, ty);
	}
	
	public void touchMove(float x, float y) {
	}
	
	public void touchUp(float x, float y) {
	}
	
	native public void didTouchDown(float x, float y);
	native public void didTouchMove(float x, float y);
	native public void didTouchUp(float x, float y);

    /**
     * Every forwarding method dereferences parent, and the sound and toast code uses context, so
     * both must be set before those methods are called.
     */
    public ImageTargetsRenderer(Context context, ImageTargets parentClass){ 
        this.context = context;
        parent = parentClass;
        
	}	
	
    // Call native onSurfaceChanged
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		// Later surface changes leave the stored GL10 unchanged.
		if(this.gl == null)
		{
			this.gl = gl;
		}
        DebugLog.LOGD("GLRenderer::onSurfaceChanged width: " + width + ", height: " + height);

        // Native rendering gets the new size before QCAR is told, on every surface change.
        updateRendering(width, height);
        QCAR.onSurfaceChanged(width, height);
    }
    
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    	
    	// Local setup runs first, then native GL init, and only then is QCAR notified.
    	DebugLog.LOGD("GLRenderer::onSurfaceCreated");
        
    	initLocalRendering();
    	
    	// Call native opengl render init
        initRendering();
        
        // renderer has been initialised, notify native code
        QCAR.onSurfaceCreated();
    }
    
    
    
    // Render frame:
	public void onDrawFrame(GL10 gl)
	{
        // While inactive, both rendering and screenshot capture are skipped, and a waiting
        // getScreenshot returns "error".
        if (!mIsActive)
            return;
        
        // Call our native function to render content
        renderFrame();
        
        // Capture happens after renderFrame, so the pixels read are those of the frame just drawn,
        // before the buffers are swapped. Clearing the flag last is what releases the thread
        // waiting in getScreenshot.
        if(shouldTakePhoto) {
	        // The capture size comes from the default display, not from the surface size passed to
	        // onSurfaceChanged.
	        Display display = parent.getWindowManager().getDefaultDisplay();
	    	int real_width = display.getWidth();
	        int real_height = display.getHeight();
	        screenshot = SavePixels(0, 0, real_width, real_height, gl);
	        
	        shouldTakePhoto = false;
        }
        
    }
}
