/*
 * Routes decoder worker messages to the player on this handler's looper thread, deciding for each
 * one whether to handle it now or hold it aside per worker. enqueue records a message in
 * pendingMessages before posting it, and dispatchMessage removes that record before calling
 * processOrDefer. Held messages stay in deferredMessages until flushDeferred replays them or
 * drainDeferred hands them back. pendingMessages is guarded by queueLock because enqueue is called
 * from other threads, while deferredMessages is used without locking.
 */
package app.playback.decoder

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.editor.state.DecodeEvent
import app.editor.state.VideoDecoderWorker
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.playback.internal.avplayer.video.AVPlayerVideo
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore

/**
 * Must be constructed on a thread that has a Looper; requireNotNull throws otherwise.
 */
class VideoMessageHandler(player: WeakReference<AVPlayerVideo>) : Handler(
    requireNotNull(
        Looper.myLooper()
    )
) {
    private val videoRef = player
    private val queueLock = Semaphore(1)
    /**
     * Messages posted but not yet dispatched, keyed by worker; cancelWorker uses these to withdraw
     * them from the queue.
     */
    private val pendingMessages = LinkedHashMap<VideoDecoderWorker, MutableList<WorkerMessage>>()
    private val deferredMessages = LinkedHashMap<VideoDecoderWorker, MutableList<WorkerMessage>>()

    fun processOrDefer(player: AVPlayerVideo, msg: WorkerMessage) {
        val isCurrentWorker = msg.worker == player.decoders.getOrNull(player.currentDecoderIndex)
        // For a FinishedEvent from the current worker, the order matters: it is held while that
        // worker still has posted messages or playback is paused. On the last range without
        // looping it also stops playback and reports FINISHED.
        val shouldProcess = when (msg) {
            is WorkerMessage.SendDecodedData -> {
                when {
                    !isCurrentWorker -> true
                    msg.data !is DecodeEvent.FinishedEvent -> true
                    player.messageHandler.hasPending(msg.worker) -> {
                        false
                    }

                    !player.playing -> false
                    !player.looping && player.rangeIndex == player.ranges.lastIndex -> {
                        player.setPlaying(false)
                        player.sync.setPlayerState(PlayerState.FINISHED)
                        false
                    }

                    else -> true
                }
            }

            is WorkerMessage.SendDrawFrame -> {
                // Draw frames from other workers are always held. The current worker's frames pass
                // while awaiting the first frame, even if paused.
                when {
                    !isCurrentWorker -> false
                    player.awaitingFirstFrame -> true
                    !player.playing -> false
                    else -> true
                }
            }
        }

        if (shouldProcess) {
            player.handleMessage(msg)
        } else {
            deferredMessages.getOrPut(msg.worker) { mutableListOf() }.add(msg)
        }
    }

    /**
     * Returns and forgets the held messages of one worker, or an empty list if it has none.
     */
    fun drainDeferred(worker: VideoDecoderWorker): Iterable<WorkerMessage> {
        return deferredMessages[worker]
            ?.also { deferredMessages.remove(worker) }
            ?: emptyList()
    }

    /**
     * Withdraws every still-posted message of the worker from the looper queue and returns them,
     * so the caller can handle what was never delivered.
     */
    fun cancelWorker(worker: VideoDecoderWorker): Iterable<WorkerMessage> {
        queueLock.acquire()

        try {
            return pendingMessages[worker]
                ?.also { workerMessages ->
                    workerMessages.forEach { message ->
                        removeCallbacksAndMessages(message)
                    }

                    pendingMessages.remove(worker)
                }
                ?: emptyList()
        } finally {
            queueLock.release()
        }
    }

    private fun hasPending(worker: VideoDecoderWorker): Boolean {
        queueLock.acquire()

        try {
            return pendingMessages[worker]?.isNotEmpty() == true
        } finally {
            queueLock.release()
        }
    }

    fun flushDeferred(worker: VideoDecoderWorker) {
        val player = videoRef.get() ?: return
        // The list is copied and cleared before replay, so messages deferred again during the loop
        // go into the emptied list rather than the one being iterated.
        deferredMessages[worker]?.let { workerMessages ->
            workerMessages.toList().also {
                deferredMessages[worker]?.clear()
            }.forEach {
                processOrDefer(player, it)
            }
        }
    }

    override fun dispatchMessage(msg: Message) {
        // Messages whose obj is not a WorkerMessage are ignored, as is everything once the player
        // has been collected.
        val message = msg.obj as? WorkerMessage ?: return
        val player = videoRef.get() ?: return

        queueLock.acquire()

        try {
            pendingMessages[message.worker]?.remove(message)
        } finally {
            queueLock.release()
        }

        processOrDefer(player, message)
    }

    fun enqueue(msg: WorkerMessage, uptimeMillis: Long) {
        val message = obtainMessage(
            0,
            msg
        )

        // The record is added before sending, so dispatchMessage can never run before its entry
        // exists.
        queueLock.acquire()

        try {
            pendingMessages.getOrPut(msg.worker) { mutableListOf() }.add(msg)
        } finally {
            queueLock.release()
        }

        sendMessageAtTime(message, uptimeMillis)
    }
}
