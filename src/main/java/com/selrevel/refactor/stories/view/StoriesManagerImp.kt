package com.selrevel.refactor.stories.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.stories.ProgressState2
import app.stories.display.ProgressCompleteListener
import com.selrevel.utils.storiesutils.StoriesProgressView

/**
 * Drives one story page's progress bars through its view's lifecycle. The index shown and the
 * viewer's state live in the activity's view model: the manager publishes an index through the
 * callbacks, and the page's index observer moves the bars and shows that story.
 */
class StoriesManagerImp : LifecycleEventObserver {

    var storiesCount = 0
    /**
     * The index of the story whose bar runs, null until one is shown. moveToNext requires it.
     */
    @JvmField
    var currentIndex: Int? = null
    /** True once setup has run; an index published before that is dropped. */
    @JvmField
    var isReady = false
    lateinit var listener: StoriesManagerCallbacks
    /**
     * Must be assigned before any ON_PAUSE, pause() or resume(), or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storiesProgressView: StoriesProgressView
    var resumed = false

    fun setup(owner: LifecycleOwner, callbacks: StoriesManagerCallbacks, progressView: StoriesProgressView, count: Int, selectedPosition: Int) {
        listener = callbacks
        storiesProgressView = progressView
        storiesCount = count
        progressView.setStoriesCount(count)
        progressView.setAllStoryDuration(4000L)
        progressView.setStoriesListener(ProgressCompleteListener(this))
        owner.lifecycle.addObserver(this)
        isReady = true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
                pause()
            }

            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                // A page left for details or sharing goes on where it stopped; a page reached by
                // finishing backward starts at its last story, any other at the first unseen one.
                when (val state = listener.currentState()) {
                    is StoryState.OpenedDetails, is StoryState.Sharing ->
                        if (currentIndex != null) resume() else showStory(listener.firstUnseenIndex() ?: 0)
                    is StoryState.FinishedBackward -> showStory(storiesCount - 1)
                    else -> showStory(listener.firstUnseenIndex() ?: 0)
                }
            }

            else -> {}
        }
    }

    /**
     * The pager selected this page: a resumed page starts over at its first unseen story.
     */
    fun notifyPageSelected() {
        if (resumed) {
            showStory(listener.firstUnseenIndex() ?: 0)
        }
    }

    /** Publishes the index; the page's index observer moves the bars and shows the story. */
    fun showStory(index: Int) {
        listener.setCurrentIndex(index)
    }

    fun resume() {
        val lastProgress = storiesProgressView.selectedIndex
        // -1 means no bar is selected, and only the page is notified.
        if (lastProgress != -1) {
            val progressBar = storiesProgressView.progressBars[lastProgress]
            progressBar.state = ProgressState2.RunningState
            progressBar.currentAnimation?.resume()
        }
        listener.onResume(currentIndex ?: 0)
    }


    fun pause() {
        val lastProgress = storiesProgressView.selectedIndex
        if (lastProgress != -1) {
            val progressBar = storiesProgressView.progressBars[lastProgress]
            // Pausing leaves the bar in CompletedState, so its animation end reports no finish.
            progressBar.state = ProgressState2.CompletedState
            progressBar.currentAnimation?.pause()
        }
        listener.onPause(currentIndex ?: 0)
    }

    fun moveToNext(restart: Boolean) {
        // Throws if currentIndex is null. With storiesCount 3, index 1 moves to 2, while index 2
        // finishes this user's stories forward.
        val index = currentIndex!!
        if (index < storiesCount - 1) {
            listener.onNext(index + 1)
        } else {
            listener.onStoriesFinished(true, index)
        }
    }

    /**
     * Goes back one story, or finishes this user's stories backward from the first one.
     */
    fun moveToPrevious() {
        val index = currentIndex ?: 0
        if (index > 0) {
            listener.onPrevious(index - 1)
        } else {
            listener.onStoriesFinished(false, index)
        }
    }
}
