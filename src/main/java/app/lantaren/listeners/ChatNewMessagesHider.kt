package app.lantaren.listeners

import app.anim.ViewAnimations
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Implementation of the [ThreadUtils.b] used for hiding the chat room's new messages indicator.
 *
 */
class ChatNewMessagesHider(
    val fragment: LantaRenWithServiceFragment
) : ThreadUtils.b() {
    /**
     * binding!! throws if the fragment's view binding is null when this runs.
     */
    override fun run() {
        with(fragment) {
            binding!!.apply {
                ViewAnimations.hideAnimated(chatroomNewMessages)
            }
        }
    }
}
