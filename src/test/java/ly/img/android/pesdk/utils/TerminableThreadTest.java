/*
 * Drives a worker thread whose loop body counts passes and then blocks on the loop's latch until
 * woken. A wake must cause a second pass, and terminating must end both the loop and the thread.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** A worker thread sleeps on its latch between passes, runs a pass when woken and ends when terminated. */
public class TerminableThreadTest {

    @Test
    public void aWakeUpRunsAPassAndTerminateEndsTheThread() throws Exception {
        AtomicInteger passes = new AtomicInteger();
        // Needs two countdowns: the first pass runs on start, and the second comes only after the
        // wake.
        CountDownLatch secondPass = new CountDownLatch(2);
        TerminableThread thread = new TerminableThread("worker", loop -> {
            while (loop.enabled) {
                passes.incrementAndGet();
                secondPass.countDown();
                loop.waitClosed();
            }
            return kotlin.Unit.INSTANCE;
        });
        thread.start();
        thread.wakeLoop();
        assertTrue(secondPass.await(10, TimeUnit.SECONDS));

        thread.terminate(true);
        thread.join(10_000);
        assertFalse(thread.isAlive());
        assertFalse(thread.isRunning());
    }
}
