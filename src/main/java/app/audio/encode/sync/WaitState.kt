/*
 * Holds one lock, one condition and two volatile positions for threads to share.
 */
package app.audio.encode.sync

import java.util.concurrent.locks.ReentrantLock

internal class WaitState {
    val lock = ReentrantLock()
    val notEmpty = lock.newCondition()

    @Volatile
    var readPosition = 0L

    @Volatile
    var writePosition = 0L
}
