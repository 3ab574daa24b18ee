package app.stories.display

import com.bumptech.glide.Glide
import com.selrevel.refactor.stories.view.StoryDisplayFragment
import com.google.android.exoplayer2.PlaybackException
import t.q.a.c.k2

/**
 * Listener for events originating in ExoPlayer related to playing story media.
 *
 * @param fragment The StoryDisplayFragment that would display the stories.
 */
internal class StoryPlayerEventListener(private val fragment: StoryDisplayFragment) : k2.d {

    override fun F(state: Int) {
        when (state) {
            // The player has finished playing the media.
            4 -> {
                fragment.pauseProgress()
                fragment.loveAnimationManager.stop()
            }

            // The player is able to immediately play from its current position.
            3 -> fragment.let { fr ->
                fr.setStoryDuration(fr.viewerViewModel.currentIndex(), fr.simpleExoPlayer.duration)
                // The duration is stored first so that restarting at the same index uses this
                // media's length.
                fr.restartStoryAt(fr.viewerViewModel.currentIndex())
            }

            else -> Unit
        }
    }

    override fun Z(error: PlaybackException) {
        fragment.let { fr ->
            fr.hideView(fr.binding.storyDisplayVideoProgress)
            // The last story has index stories.size - 1, and an error there closes the viewer. For
            // an earlier story, only progress and the love animation stop.
            if (fr.viewerViewModel.currentIndex() == fr.stories.size - 1) {
                fr.storyListener?.onStoryDismissed()
            } else {
                fr.pauseProgress()
                fr.loveAnimationManager.stop()
            }
        }
    }

    override fun z(isPlaying: Boolean) {
        fragment.let { fr ->
            when (isPlaying) {
                true -> {
                    fr.showView(fr.binding.storyDisplayVideoProgress)

                    // The current story's thumbnail is shown in the loading image. currentIndex()
                    // must lie within stories, or this lookup throws.
                    Glide.with(fr.requireActivity())
                        .load(fr.stories[fr.viewerViewModel.currentIndex()].storyMediaThumbnail)
                        .into(fr.binding.storyDisplayLoadingImage)

                    fr.showView(fr.binding.storyDisplayLoadingImage)
                    // Each start of playback overwrites startTime with the current wall-clock
                    // milliseconds.
                    fr.viewerViewModel.startTime = (System.currentTimeMillis())
                    fr.storiesManager.resume()
                }

                false -> {
                    fr.hideView(fr.binding.storyDisplayVideoProgress)
                    fr.hideView(fr.binding.storyDisplayLoadingImage)
                    fr.viewerViewModel.also {
                        fr.storiesManager.pause()
                    }
                }
            }
        }
    }
}
