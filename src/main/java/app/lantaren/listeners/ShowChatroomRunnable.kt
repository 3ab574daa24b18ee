package app.lantaren.listeners

import app.anim.show
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import ly.img.android.pesdk.utils.ThreadUtils

class ShowChatroomRunnable(val fragment: LantaRenWithServiceFragment) :
    ThreadUtils.b() {
    override fun run() {
        // Throws NullPointerException if the fragment binding is null when this runs.
        val binding = fragment.binding!!
        binding.chatroomBtn.show()
        binding.chatroomIcon.show()
    }

}
