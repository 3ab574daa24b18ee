/*
 * A MainThreadRunnable that hides the fragment's imageOne, captionPaymentAmount and divider views;
 * it throws NullPointerException when the fragment's binding is null.
 */
package app.lantaren.listeners

import app.anim.hide
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import ly.img.android.pesdk.utils.ThreadUtils

class HideChatroomRunnable(val fragment: LantaRenWithServiceFragment) :
    ThreadUtils.MainThreadRunnable() {
    override fun run() {
        val binding = fragment.binding!!
        binding.imageOne.hide()
        binding.captionPaymentAmount.hide()
        binding.divider.hide()
    }

}
