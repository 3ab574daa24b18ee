/*
 * Reacts to progress-bar callbacks: onNext is ignored, and onPrevious calls the manager's
 * moveToNext with restart set to true.
 */
package app.stories.display

import com.selrevel.refactor.stories.view.StoriesManagerImp
import com.selrevel.utils.storiesutils.StoriesProgressView

class ProgressCompleteListener(private val manager: StoriesManagerImp) : StoriesProgressView.StoriesProgressListener {
    override fun onNext(position: Int) {
        // not used
    }

    override fun onPrevious(position: Int) {
        manager.moveToNext(restart = true)
    }
}
