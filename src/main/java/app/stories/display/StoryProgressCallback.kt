package app.stories.display

import api.response.mappers.LovesResponseMapper
import app.loves.animation.LovesAnimationController
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.refactor.stories.view.StoryDisplayFragment
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Links love animations to the fragment's story position.
 */
internal class StoryProgressCallback(val fragment: StoryDisplayFragment) : LovesAnimationController {

    override fun setIndex(storyID: Int) {
        fragment.position = storyID
    }

    override fun getIndex(): Int {
        return fragment.position
    }

    override fun isPlaying(numberLoves: Int): Boolean {
        // Loves are sent only while numberLoves is at most lovesLimit. With a limit of 10, 10 is
        // sent but 11 opens the loves screen and returns false.
        if (fragment.viewerViewModel.lovesLimit >= numberLoves) {
            fragment.exclusiveLiveData.value = true

            val serviceManager = fragment.serviceManager
            // This throws if the current story has a null id.
            val storyId = fragment.stories[fragment.viewerViewModel.currentIndex()].id!!
            fragment.disposables.add(
                serviceManager.apiProvider.v2Services.postStoryLoves(storyId, GivedLoves(numberLoves, numberLoves))
                    .compose(LovesResponseMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LovesResponseConsumer(fragment, numberLoves),
                        StoryErrorLogger
                    )
            )
        } else {
            fragment.openLovesActivity()
            return false
        }
        return true
    }

    override fun playAt(storyID: Int) {}
    override fun pauseAll() {
        // pauseAll only moves the stored position forward by one.
        setIndex(getIndex() + 1)
    }

    override fun stopAll() {
    }

    override fun isPaused(): Boolean {
        return true
    }

    override fun getActiveCount(): Int {
        return 0
    }
}
