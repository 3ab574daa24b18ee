/*
 * A MainThreadRunnable that shows imageOne and captionPaymentAmount; unlike HideChatroomRunnable
 * it leaves the divider alone, and ShowNewMessagesRunnable shows that view.
 */
package app.lantaren.listeners

import app.anim.show
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ShowChatroomRunnable(val fragment: LantaRenWithServiceFragment) :
    ThreadUtils.MainThreadRunnable() {
    override fun run() {
        val binding = fragment.binding!!
        binding.imageOne.show()
        binding.captionPaymentAmount.show()
    }

}
