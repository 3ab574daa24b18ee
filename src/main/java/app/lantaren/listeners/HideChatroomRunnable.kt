package app.lantaren.listeners

import app.anim.ViewAnimations
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import ly.img.android.pesdk.utils.ThreadUtils

class HideChatroomRunnable(val fragment: LantaRenWithServiceFragment) :
    ThreadUtils.b() {
    override fun run() {
        val binding = fragment.binding!!
        ViewAnimations.hide(binding.chatroomBtn)
        ViewAnimations.hide(binding.chatroomIcon)
        // Also hides the new-messages indicator, which ShowChatroomRunnable does not show again.
        ViewAnimations.hide(binding.chatroomNewMessages)
    }

}
