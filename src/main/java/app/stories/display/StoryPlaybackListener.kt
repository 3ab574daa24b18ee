/*
 * Forwards player callbacks to a StoryDisplayFragment, reading and changing state that lives in
 * the fragment and its viewerViewModel, where currentIndex() picks the story. State 4 pauses
 * progress and stops the love animation, and state 3 takes the story's duration from the player
 * and restarts the story. A PlaybackException hides the video spinner and then either reports
 * dismissal on the last story or pauses. A change in isPlaying hides the overlays and resumes or
 * pauses the stories manager.
 */
package app.stories.display

import com.bumptech.glide.Glide
import com.selrevel.refactor.stories.view.StoryDisplayFragment
import com.google.android.exoplayer2.PlaybackException
import t.q.a.c.k2

internal class StoryPlaybackListener(private val fragment: StoryDisplayFragment) : k2.d {

    override fun F(state: Int) {
        when (state) {
            // ended
            4 -> {
                fragment.pauseProgress()
                fragment.loveAnimationManager.stop()
            }

            // ready
            3 -> fragment.let { fr ->
                fr.setStoryDuration(fr.viewerViewModel.currentIndex(), fr.simpleExoPlayer.duration)
                // Runs after setStoryDuration, so the restart sees the duration just taken from
                // the player.
                fr.restartStoryAt(fr.viewerViewModel.currentIndex())
            }

            else -> Unit
        }
    }

    override fun Z(error: PlaybackException) {
        fragment.let { fr ->
            fr.hideView(fr.binding.storyDisplayVideoProgress)
            // With 5 stories, an error at index 4 calls onStoryDismissed if storyListener is set;
            // at indexes 0 to 3 progress pauses instead.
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
                    // The video plays in view: the spinner and the loading image over it go.
                    fr.hideView(fr.binding.storyDisplayVideoProgress)

                    // currentIndex() must lie within stories, or this lookup throws before
                    // playback resumes.
                    Glide.with(fr.requireActivity())
                        .load(fr.stories[fr.viewerViewModel.currentIndex()].storyMediaThumbnail)
                        .into(fr.binding.storyDisplayLoadingImage)

                    fr.hideView(fr.binding.storyDisplayLoadingImage)
                    // Stamped just before the stories manager resumes.
                    fr.viewerViewModel.startTime = System.currentTimeMillis()
                    fr.storiesManager.resume()
                }

                // When playback stops, both overlays are hidden too and the stories manager
                // pauses.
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
