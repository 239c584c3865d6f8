package app.ar.camera;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
	static {
		TaskExecutor.class.getSimpleName();
	}

	/**
	 * Sizes the pool to the device's cores; read once when the class loads, so it never tracks
	 * later changes.
	 */
	public static int processorCount = Runtime.getRuntime().availableProcessors();
	
	public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

	/**
	 * Guards activeCount; any read or write of activeCount elsewhere should hold this lock too.
	 */
	public static Object lock = new Object();
	public static int activeCount = 0;
	
    public static void incrementActiveCount() {
    	synchronized (lock) {
    		++activeCount;
    	}
    }
	
	/**
	 * Created eagerly at class load, which also builds the pool and a CameraHandler bound to the
	 * main looper.
	 */
	public static TaskExecutor instance = new TaskExecutor();
	
	/**
	 * Unbounded queue: the pool never grows past its core size and submissions are never rejected
	 * for capacity.
	 */
	public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
	public ThreadPoolExecutor executor = null;
	
	public TaskExecutor() {
		executor = new ThreadPoolExecutor(
			processorCount,
			processorCount,	// The core size of our pool is the number of threads that actually execute.
			1,				// Keep anything greater than core alive for 1 second.
			keepAliveUnit,
			workQueue
		);

		new CameraHandler(this, Looper.getMainLooper());
	}
	
}
