/*
 * Starts playback UI for a sent audio message: it swaps play for pause, runs lottieView at the
 * given speed, notifies the listener and stores a new countdown in the shared timer cell for the
 * stop action.
 */
package com.selrevel.chat.conversation

import app.anim.hide
import app.anim.show
import android.os.CountDownTimer
import app.ui.binding2.AudioMessageBindingBase
import app.chat.listeners.VoiceNoteTimer
import app.chat.model.MessageItem
import kotlin.jvm.internal.Ref

class SelfChatAudioPlayAction(
    private val binding: AudioMessageBindingBase,
    private val speed: Double,
    private val adapter: ChatAdapter,
    private val message: MessageItem,
    private val position: Int,
    private val durationSeconds: Double,
    private val elapsed: Ref.LongRef,
    private val timer: Ref.ObjectRef<CountDownTimer>
) : () -> Unit {
    override fun invoke() {
        binding.playButton.hide()
        binding.pauseButton.show()
        binding.lottieView.setSpeed(speed.toFloat())
        binding.lottieView.playAnimation()
        adapter.listener.onVoiceProgress(message, position)
        adapter.listener.onConversationClosed()
        // Remaining playback time in milliseconds
        timer.element = VoiceNoteTimer(
            elapsed,
            binding,
            adapter,
            (durationSeconds.toLong() - elapsed.element).times(1000)
        )

        // The countdown length is the whole-second remainder times 1000; for example, 30 s with 10
        // elapsed gives 20000 ms.
        timer.element?.start()
    }

}
