package app.audio.pcm;

/**
 * Sleep gate for a worker loop: the loop runs while enabled; a wake-up (fired cleared) lets one
 * pass through without sleeping, after which the gate closes again.
 */
public final class Latch {
    public volatile boolean enabled = true;
    public volatile boolean fired = true;
    public final Object lock = new Object();

    /**
     * Sleeps up to a second unless the gate was woken or disabled, then closes it again.
     */
    public void waitClosed() {
        synchronized (lock) {
            if (enabled && fired) {
                try {
                    lock.wait(1000);
                } catch (InterruptedException e) {
                }
            }
            fired = true;
        }
    }
}
