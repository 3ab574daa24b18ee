/*
 * Drives an audio recording timer. Each tick writes the elapsed seconds into the fragment's
 * audioTime label, and on finish the fragment restores its input area, stops recording and sends
 * the audio.
 */
package app.chat.listeners

import android.os.CountDownTimer
import com.selrevel.chat.conversation.ConversationFragment

class ConversationCountdownTimer(
    duration: Long,
    @JvmField val fragment: ConversationFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is counted from a fixed 60000 ms, not from millisInFuture. For example,
        // 45000 ms left gives (60000-45000)/1000 = 15, shown as "00:15".
        fragment.binding.audioTime.text = """00:${String.format(
            "%02d",
            (60 * 1000L - millisUntilFinished)/1000
        )}"""
    }

    override fun onFinish() {
        fragment.showInputArea(0L)
        fragment.stopRecording()
        fragment.sendAudio()
    }
}
