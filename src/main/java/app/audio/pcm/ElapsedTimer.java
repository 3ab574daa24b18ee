package app.audio.pcm;

import android.util.Log;

/** Times one named piece of work and logs how long it took when stopped. */
public class ElapsedTimer {
	public String name;
	public long startTime;

	/** Logs the milliseconds since startTime under name. */
	public void stop() {
		Log.d("ElapsedTimer", name + ": " + (System.nanoTime() - startTime) / 1000000.0 + " ms");
	}
}
