/*
 * When run, copies the comment and its user out of a pusher response into the view model's
 * commentData and commentUser.
 */
package app.stream.listeners2

import com.selrevel.refactor.model.data.api.dto.live.PusherCommentsLiveResponse
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import ly.img.android.pesdk.utils.ThreadUtils

class PusherCommentTask(
    private val fragment: ViewPagerStreamViewItemFragment,
    private val response: PusherCommentsLiveResponse
) : ThreadUtils.b() {

    override fun run() {
        // Comment is set before user, so an observer of commentUser that also reads commentData,
        // as UserCommentObserver does, finds the comment already present.
        fragment.viewModel.commentData.value = response.data.comment
        fragment.viewModel.commentUser.value = response.data.user
    }
}
