package app.stories.display

import com.bumptech.glide.Glide
import com.selrevel.refactor.stories.view.StoryDisplayFragment
import com.google.android.exoplayer2.PlaybackException
import app.anim.hide
import app.anim.show
import com.google.android.exoplayer2.Player

/**
 * Listener for events originating in ExoPlayer related to playing story media.
 *
 * @param fragment The StoryDisplayFragment that would display the stories.
 */
internal class StoryPlayerEventListener(private val fragment: StoryDisplayFragment) : Player.Listener {

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            // The player has finished playing the media.
            4 -> {
                fragment.storiesManager.pause()
                fragment.loveAnimationManager.hideContainers()
            }

            // The player is able to immediately play from its current position.
            3 -> fragment.let { fr ->
                fr.setStoryDuration(fr.viewerViewModel.currentIndex(), fr.simpleExoPlayer.duration)
                // The duration is stored first so that restarting at the same index uses this
                // media's length.
                fr.restartProgress(fr.viewerViewModel.currentIndex())
            }

            else -> Unit
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        fragment.let { fr ->
            fr.binding.storyDisplayVideoProgress.hide()
            // The last story has index stories.size - 1, and an error there closes the viewer. For
            // an earlier story, only progress and the love animation stop.
            if (fr.viewerViewModel.currentIndex() == fr.stories.size - 1) {
                fr.storyListener?.onStoryDismissed()
            } else {
                fr.storiesManager.pause()
                fr.loveAnimationManager.hideContainers()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        fragment.let { fr ->
            when (isPlaying) {
                true -> {
                    // The video plays in view: the spinner and the loading image over it go.
                    fr.binding.storyDisplayVideoProgress.hide()

                    // The current story's thumbnail is loaded into the loading image. currentIndex()
                    // must lie within stories, or this lookup throws.
                    Glide.with(fr.requireActivity())
                        .load(fr.stories[fr.viewerViewModel.currentIndex()].storyMediaThumbnail)
                        .into(fr.binding.storyDisplayLoadingImage)

                    fr.binding.storyDisplayLoadingImage.hide()
                    // Each start of playback overwrites startTime with the current wall-clock
                    // milliseconds.
                    fr.viewerViewModel.startTime = (System.currentTimeMillis())
                    fr.storiesManager.resume()
                }

                false -> {
                    fr.binding.storyDisplayVideoProgress.hide()
                    fr.binding.storyDisplayLoadingImage.hide()
                    fr.viewerViewModel.also {
                        fr.storiesManager.pause()
                    }
                }
            }
        }
    }
}
