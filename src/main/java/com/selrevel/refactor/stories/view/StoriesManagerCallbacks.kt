package com.selrevel.refactor.stories.view

/**
 * What StoriesManagerImp asks of the page it drives: the index and state it keeps in the viewer's
 * view model, the video player, and the overlays that hold the progress.
 */
interface StoriesManagerCallbacks {
    fun onPrevious(index: Int)
    fun onNext(index: Int)
    fun firstUnseenIndex(): Int?
    fun onPause(index: Int)
    fun onResume(index: Int)
    fun onStoriesFinished(forward: Boolean, index: Int)
    fun currentState(): StoryState
    fun isOverlayVisible(): Boolean
    fun onStorySelected(index: Int)
    fun isVideoPlaying(): Boolean
    fun setCurrentIndex(index: Int)
    fun setState(newState: StoryState)
    fun onShowStory()
}
