/*
 * Undoes the sent-message play action's UI by restoring the play button and pausing lottieView,
 * then notifies the listener.
 */
package com.selrevel.chat.conversation

import app.anim.hide
import app.anim.show
import android.os.CountDownTimer
import app.ui.binding2.AudioMessageBindingBase
import kotlin.jvm.internal.Ref

class SelfChatAudioStopAction(
    private val binding: AudioMessageBindingBase,
    private val holder: ChatAdapter.SelfChatAudioItemViewHolder,
    private val adapter: ChatAdapter,
    private val timer: Ref.ObjectRef<CountDownTimer>
) : () -> Unit {
    override fun invoke() {
        binding.playButton.show()
        binding.pauseButton.hide()
        binding.lottieView.pauseAnimation()
        adapter.listener.onLoadMoreRequested()
        try {
            // Cancels the countdown held in the shared timer cell; before any play, the null
            // element skips the call.
            timer.element?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
