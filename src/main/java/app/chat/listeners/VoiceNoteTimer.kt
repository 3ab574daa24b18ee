/*
 * Counts voice-note playback seconds: every one-second tick adds one to a shared counter and shows
 * it formatted, and at the end the counter resets and the play controls return.
 */
package app.chat.listeners

import android.os.CountDownTimer
import app.ui.binding2.AudioMessageBindingBase
import app.anim.hide
import app.anim.show
import com.selrevel.chat.conversation.ChatAdapter
import kotlin.jvm.internal.Ref

class VoiceNoteTimer(
    private val elapsed: Ref.LongRef,
    private val binding: AudioMessageBindingBase,
    private val adapter: ChatAdapter,
    millis: Long
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // The LongRef is owned together with the caller, so the value counts timer ticks, not real
        // elapsed time.
        elapsed.element++
        binding.audioTimeText.text = adapter.formatDuration(elapsed.element.toInt())
    }

    override fun onFinish() {
        binding.playButton.show()
        binding.pauseButton.hide()
        // Resetting before notifying the listener means any replay started from that callback
        // counts from zero.
        elapsed.element = 0L
        adapter.listener.onPlaybackFinished()
    }
}
