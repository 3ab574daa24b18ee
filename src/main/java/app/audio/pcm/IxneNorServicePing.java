/*
 * Logs under the TimeIt tag the time since t1, a System.nanoTime reading, divided by 1,000,000 to
 * give milliseconds.
 */
package app.audio.pcm;

import android.util.Log;

public class IxneNorServicePing {
    public long t1 = 0L;
    public String label = "";

    public void logElapsed() {
        long t2 = System.nanoTime() - this.t1;
        Log.i("TimeIt", this.label + " take " + (((float) t2) / 1000000.0f) + "ms");
    }
}
