/*
 * A MainThreadRunnable that hides only the divider, which ShowNewMessagesRunnable shows again; a
 * null binding throws NullPointerException.
 */
package app.lantaren.listeners

import app.anim.hide
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import ly.img.android.pesdk.utils.ThreadUtils

class HideNewMessagesRunnable(val fragment: LantaRenWithServiceFragment) :
    ThreadUtils.MainThreadRunnable() {
    override fun run() {
        val binding = fragment.binding!!
        binding.divider.hide()
    }

}
