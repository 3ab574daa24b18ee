package app.audio.encode

import android.os.ParcelUuid
import app.media.audio.AudioFrame
import app.media.audio.AudioMixer
import t.j.b.d.worker.BaseWorkThread
import t.j.b.d.worker.WeakHandler

/**
 * Audio sender of a recording: the frames of all sources come in through onAudioFrame, are mixed
 * on the thread and fed to the AudioEncoder. start() ends the stream and tells the listener that
 * the audio is encoded; join() waits for the thread.
 */
class AudioEncoderThreadHandler(owner: AudioEncoderThread) :
    WeakHandler<AudioEncoderThreadHandler.AudioEncoderThread>(owner), Encoder, SourceDataSink {

    class AudioEncoderThread(
        val encoder: Encoder.EncoderOptions,
        val listener: Encoder.EncoderListener,
        sources: List<AudioSource2>
    ) : BaseWorkThread<AudioEncoderThreadHandler>("AudioEncoderThread") {

        val mixer = AudioMixer(sources.map { AudioMixer.Source(it.uuid, volume = 1f) }) { frame ->
            frame.buffer.rewind()
            (encoder as AudioEncoder).encodeBuffer(frame.buffer, (frame.timestamp.toDouble() * 1E6).toLong())
            frame.release()
        }

        override fun createHandler(): AudioEncoderThreadHandler = AudioEncoderThreadHandler(this)
    }

    override fun onAudioFrame(id: ParcelUuid, frame: AudioFrame) {
        post { owner.get()?.mixer?.enqueue(id, frame) }
    }

    override fun getOutput(): SourceDataSink = this

    override fun start() {
        post {
            val thread = owner.get() ?: return@post
            (thread.encoder as AudioEncoder).stopEncoding()
            thread.mixer.releaseAll()
            (thread.listener as AudioHandler.AudioHandlerCallback).onAudioEncodingFinished()
            thread.quitLooper()
        }
    }

    override fun join() {
        owner.get()?.join()
    }

    override fun cancel() {
        removeCallbacksAndMessages(null)
        post {
            val thread = owner.get() ?: return@post
            (thread.encoder as AudioEncoder).stopEncoding()
            thread.mixer.releaseAll()
            thread.quitLooper()
        }
    }
}
