/*
 * Hands out VideoPlayer instances under one lock, creating one through the factory only when none
 * is idle, and takes them back reset for reuse. activeCount tracks the players currently out. Each
 * release signals the condition, so releaseAll can wait until all of them are back before muting
 * or unmuting the idle players and dropping them.
 */
package app.player

import android.util.Size
import com.fenriro.sdk.ve.effects.Effects
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PlayerPool(private val playerFactory: PlayerFactory) {

    private val players = mutableListOf<VideoPlayer>()

    @Volatile
    private var activeCount: Int = 0

    private val lock = ReentrantLock()

    private val condition = lock.newCondition()

    fun acquire(surfaceSize: Size): VideoPlayer {
        lock.withLock {
            if (players.isEmpty()) {
                players += playerFactory.createPlayer()
            }

            return players.removeFirst().also {
                ++activeCount

                // A stopped player gets its surface size set, while a playing one is resized.
                if (!it.isPlaying())
                    it.updateSurfaceSize(surfaceSize)
                else
                    it.resize(surfaceSize)
            }
        }
    }

    fun release(video: VideoPlayer) {
        lock.withLock {
            // Clears ranges, effects, position and both listeners so the next acquirer starts
            // fresh.
            video.setRecordRanges(emptyList(), 0)
            video.applyEffects(Effects())
            video.setCurrentPosition(0)
            video.setListener(null)
            video.setDebugListener(null)
            players += video
            --activeCount
            condition.signalAll()
        }
    }

    fun releaseAll(setVideoTracksMuted: Boolean) {
        lock.withLock {
            // Wait until every acquired player has been returned to the pool
            while (setVideoTracksMuted && activeCount != 0) {
                condition.await()
            }

            players.forEach { it.setMuted(setVideoTracksMuted) }
            players.clear()
        }
    }

}
