/*
 * Latches a volatile fired flag under a lock each time trigger is called while enabled; when
 * disabled, trigger does nothing.
 */
package app.audio.pcm;

public class ChatRequestAdapter {
    public volatile boolean fired;
    public volatile boolean enabled = true;
    public final Object lock = new Object();

    public void trigger() {
        if (!enabled) return;

        synchronized(lock)
        {
            fired = true;
        }
    }
}
