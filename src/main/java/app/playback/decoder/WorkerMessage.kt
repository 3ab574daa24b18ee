/*
 * Messages a decoder worker sends to the player, each carrying the worker and a decode event.
 * Equality is by value, so removing a message from a pending list removes the first equal entry
 * even if it is a different instance.
 */
package app.playback.decoder

import app.editor.state.DecodeEvent
import app.editor.state.VideoDecoderWorker

sealed class WorkerMessage(
) {
    abstract val worker: VideoDecoderWorker
    abstract val data: DecodeEvent

    class SendDrawFrame(
        override val worker: VideoDecoderWorker,
        override val data: DecodeEvent,
        val initialPresentationTimeUs: Long
    ) : WorkerMessage() {
        /**
         * Starts from workerId, so this stays consistent with equals only while equal workers
         * share the same workerId.
         */
        override fun hashCode(): Int {
            var result = worker.workerId
            result = 31 * result + data.hashCode()
            result = 31 * result + initialPresentationTimeUs.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendDrawFrame) return false

            if (worker != other.worker) return false
            if (data != other.data) return false
            if (initialPresentationTimeUs != other.initialPresentationTimeUs) return false

            return true
        }

        override fun toString(): String {
            return "SendDrawFrame(worker=$worker, data=$data, initialPresentationTimeUs=$initialPresentationTimeUs)"
        }
    }

    class SendDecodedData(
        override val worker: VideoDecoderWorker,
        override val data: DecodeEvent
    ) : WorkerMessage() {
        /**
         * Same scheme as SendDrawFrame without the time term, so a data message and a draw frame
         * with the same worker and event can share a hash code but are never equal.
         */
        override fun hashCode(): Int {
            var result = worker.workerId
            result = 31 * result + data.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendDecodedData) return false

            if (worker != other.worker) return false
            if (data != other.data) return false

            return true
        }

        override fun toString(): String {
            return "SendDecodedData(worker=$worker, data=$data)"
        }
    }
}
