package t.j.b.d.worker;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Dedicated thread, which own Looper for internal handling jobs
 */
@SuppressWarnings("WeakerAccess")
public abstract class BaseWorkThread<H extends Handler> extends Thread {

	public H handler;

	public final Object lock = new Object();

	/**
	 * Indicate looper thread is ready and you can
	 * safety pass any messages to underlying handler
	 * without risk of a race condition
	 */
	public volatile boolean ready = false;

	public BaseWorkThread(String threadName) {
		super(threadName);
	}

	/**
	 * Called in current looper thread.<br/>
	 * Implementation should return necessary handler instance to process internal jobs
	 */
	public abstract H createHandler();

	/**
	 * Called in worker thread, after {@link android.os.Looper#loop()}
	 */
	public void onLoopExit() {}

	/**
	 * Called in worker thread, after {@link #createHandler}
	 */
	public void onHandlerReady() {}

	/**
	 * Quits the looper of the calling thread, so call it on this worker thread, for example from
	 * its handler.
	 */
	public void quitLooper() {
		final Looper looper = Looper.myLooper();
		if (looper != null) {
			looper.quit();
		}
	}

	/**
	 * Start looper thread <br/>
	 * <br/>
	 * Wait for actual thread start, so received handler will be safely passed to related messages <br/>
	 * If thread is currently running, method return associated handler <br/>
	 *
	 * @return current thread handler
	 */
	public H startAndGetHandler() {
		// Checked first so a running thread is not started twice, which Thread rejects.
		synchronized (lock) {
			if (getState() == Thread.State.NEW) {
				super.start();
			}
			if (handler == null) {
				waitUntilReady();
			}
		}
		return handler;
	}

	public void waitUntilReady() {
		synchronized (lock) {
			while (true) {
				// Return if already ready else will be notified by other thread
				// to avoid spurious wakeups:
				if (ready)
					return;

				// An interrupt is only logged and the wait resumes, so this returns only once
				// ready is set.
				try {
					lock.wait();
				} catch (InterruptedException e) {
					Log.w("BaseWorkThread", "waitUntilReady", e);
				}
			}
		}
	}

	@Override
	public void run() {
		Looper.prepare();

		// Comes after Looper.prepare, so a handler built with this thread's looper can bind to it.
		handler = createHandler();

		onHandlerReady();

		// notify waiter when thread already ready
		// should be guarded by lock, to avoid a race condition
		synchronized (lock) {
			ready = true;
			lock.notifyAll();
		}

		// Blocks until the looper quits; the code below runs only after that.
		Looper.loop();

		onLoopExit();
		
		synchronized (lock) {
			// Cleared under the lock once the loop has ended, so ready is never true for a stopped
			// looper.
			ready = false;
		}
	}
}
