/*
 * Creates threads that run each task wrapped in a PriorityRunnable bound to this factory.
 */
package app.playback.threading

import java.util.concurrent.ThreadFactory

class PriorityThreadFactory(
    priority: Int
) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        return Thread(PriorityRunnable(this, r))
    }
}
