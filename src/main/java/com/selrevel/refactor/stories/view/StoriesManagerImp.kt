package com.selrevel.refactor.stories.view

import androidx.lifecycle.Lifecycle
import app.lifecycle.FragmentViewTracker
import app.lifecycle.RoomViewState
import app.stories.ProgressState
import app.stories.display.ResumeState
import app.stories.display.StoryPlaybackController
import com.selrevel.utils.storiesutils.StoriesProgressView

/**
 * Drives one story page's progress bars and pager through lifecycle events. The pause/resume
 * handoff between pages is carried by the ResumeState stored on the pager.
 */
class StoriesManagerImp : FragmentViewTracker {

    var storyIndex: Int = -1
    var storyCount = 0
    /**
     * Null is read as position 0 everywhere except moveToNext, which requires it to be set.
     */
    var savedPosition: Int? = null
    var pager: StoryPlaybackController? = null
    /**
     * Must be assigned before any ON_PAUSE, pause() or resume(), or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressView: StoriesProgressView
    var resumed = false

    override fun onStateChanged(source: RoomViewState, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
                // A pause that matches neither branch returns without touching the pager, so the
                // previously stored resume state stays.
                val resumeState = if (pager?.isCompleted() == true) {
                    pause()
                    pager?.let {
                        // With no pager this returns before setResumeState is reached.
                        ResumeState.ResumeOtherTransition(storyIndex, savedPosition ?: 0)
                    } ?: return

                } else if (progressView.progressBars.any { it.state == ProgressState.RunningState } || pager?.isPrepared() == true) {
                    //Means user is in common pause
                    pause()
                    pager?.let {
                        ResumeState.ResumeFromCommonPause(storyIndex, savedPosition ?: 0)
                    }?:return


                } else {
                    return
                }
                pager?.setResumeState(resumeState)
            }

            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                // Branches that return leave the stored state in place, so the page whose
                // storyIndex matches can still consume it. The rest reset it to ResumeInitial.
                when (val resumeState = pager?.getResumeState()) {

                    is ResumeState.ResumeFromCommonPause -> {
                        if (resumeState.userStoryIndex == storyIndex) {
                            savedPosition = resumeState.storyPosition
                            resume()
                        } else {
                            // Another page is parked at its last story if it lies before the
                            // paused page, and at its first otherwise, so moving back or forward
                            // lands on the adjacent end.
                            if (resumeState.userStoryIndex > storyIndex) {
                                pager?.setUserIndex(storyCount - 1)
                            } else {
                                pager?.setUserIndex(0)
                            }
                            pager?.pauseStory()
                        }
                    }
                    is ResumeState.ResumeFromTransitionNext -> {
                        if (resumeState.userStoryIndex == storyIndex) {
                            pager?.setUserIndex(0)
                            pager?.pauseStory()
                        } else {
                            return
                        }
                    }
                    is ResumeState.ResumeFromTransitionPrev -> {
                        if (storyIndex == resumeState.userStoryIndex) {
                            pager?.setUserIndex(storyCount - 1)
                        } else {
                            return
                        }
                    }
                    is ResumeState.ResumeFromFirstTime -> {
                        var position = pager?.getStoryPosition() ?: 0

                        pager?.setUserIndex(position)
                    }
                    is ResumeState.ResumeFromShareContent -> {
                        if (resumeState.userStoryIndex == storyIndex) {
                            savedPosition = resumeState.storyPosition
                        }
                    }
                    is ResumeState.ResumeFromActivity -> {
                        if (resumeState.userStoryIndex == storyIndex) {
                            savedPosition = resumeState.storyPosition
                            resume()
                        }
                    }
                    is ResumeState.ResumeOnClickNext ->{
                        if (resumeState.userStoryIndex == storyIndex) {
                            pager?.setUserIndex(0)
                            pager?.pauseStory()
                        } else {
                            return
                        }
                    }
                    is ResumeState.ResumeOnClickPrev ->{
                        if (resumeState.userStoryIndex == storyIndex) {
                            pager?.setUserIndex(storyCount - 1)
                        } else {
                            return
                        }
                    }

                    is ResumeState.ResumeOtherTransition->{
                        if (storyIndex < resumeState.userStoryIndex) {
                            pager?.setUserIndex(storyCount - 1)
                        } else {
                            pager?.setUserIndex(0)
                        }
                        pager?.pauseStory()
                    }
                    // Returns early, so ResumeInitial is not written again.
                    ResumeState.ResumeInitial, null -> {
                        pager?.setUserIndex(savedPosition ?: 0)
                        return
                    }
                }
                pager?.setResumeState(ResumeState.ResumeInitial)
            }

            else -> {}
        }
    }

    fun resume() {
        val lastProgress = progressView.selectedIndex
        // -1 means no bar is selected, and only the pager is notified.
        if (lastProgress != -1) {
            val progressBar = progressView.progressBars[lastProgress]
            progressBar.state = ProgressState.RunningState
            progressBar.currentAnimation?.resume()
        }
        pager?.onStoryResumed(savedPosition ?: 0)
    }


    fun pause() {
        val lastProgress = progressView.selectedIndex
        if (lastProgress != -1) {
            val progressBar = progressView.progressBars[lastProgress]
            // Pausing leaves the bar in CompletedState, so it no longer counts as running in the
            // ON_PAUSE check.
            progressBar.state = ProgressState.CompletedState
            progressBar.currentAnimation?.pause()
        }
        pager?.onStoryPaused(savedPosition ?: 0)
    }

    fun moveToNext(resume: Boolean) {
        // Throws if savedPosition is null. With storyCount 3, position 1 seeks to 2, while
        // position 2 hands over to user storyIndex + 1.
        if (savedPosition!! < storyCount - 1) {
            pager?.seekToStory((savedPosition ?: 0) + 1)
        } else {
            pager?.setPlaybackState(resume, storyIndex + 1)
        }
    }
}
