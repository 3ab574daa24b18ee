/*
 * Hides the fragment's close icon when run; INVISIBLE keeps its layout space.
 */
package app.misabex.feedback

import android.view.View
import com.selrevel.refactor.misabex.item.MisabexItemFragment

class HideLikeRunnable(private val fragment: MisabexItemFragment) : Runnable {
    override fun run() {
        fragment.binding.closeIcon.visibility = View.INVISIBLE
    }
}
