/*
 * Does the same work as UpdateLovesTask: it takes an item from likeList through a0.f.j.x and
 * passes its loves count to triggerLoveAnimation.
 */
package app.stream.listeners2

import com.selrevel.refactor.model.data.api.dto.live.PostLikeLiveData
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import ly.img.android.pesdk.utils.ThreadUtils

class UpdateLovesTask2(
    val fragment: ViewPagerStreamViewItemFragment,
    val likeList: ArrayList<*>
) : ThreadUtils.b() {
    override fun run() {
        // The list holds items of any type, so this cast throws unless the item taken really is a
        // PostLikeLiveData.
        ViewPagerStreamViewItemFragment.triggerLoveAnimation(
            fragment,
            (a0.f.j.x(likeList) as PostLikeLiveData).attributes.loves
        )
    }
}
