/*
 * Runs through ThreadUtils and switches four views on the fragment's binding. The viewers text and
 * the was-live dots are shown. The viewers icon and the whole live components group are hidden, so
 * none of the live controls stay on screen.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment
import app.anim.hide
import app.anim.show
import ly.img.android.pesdk.utils.ThreadUtils

class UpdateViewerInfoTask(
    val fragment: ViewPagerStreamViewItemFragment
) : ThreadUtils.b() {
    override fun run() {
        fragment.binding.run {
            iInformation.tvViewersText.show()
            iInformation.viewersIcon.hide()
            liveComponentsGroup.hide()
            iInteractionsWasLive.ivDotsWasLive.show()
        }
    }
}
