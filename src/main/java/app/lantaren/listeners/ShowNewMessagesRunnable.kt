/*
 * A MainThreadRunnable that shows the divider again, undoing HideNewMessagesRunnable and the
 * divider step of HideChatroomRunnable; the binding must be non-null.
 */
package app.lantaren.listeners

import app.anim.show
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ShowNewMessagesRunnable(val fragment: LantaRenWithServiceFragment) :
    ThreadUtils.MainThreadRunnable() {
    override fun run() {
        val binding = fragment.binding!!
        binding.divider.show()
    }

}
