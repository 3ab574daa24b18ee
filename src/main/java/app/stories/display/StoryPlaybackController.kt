/*
 * Contract only, with no state of its own: implementers prepare, play, pause and remove stories by
 * index. Callers must handle getStoryPosition and getResumeState returning null.
 */
package app.stories.display

/**
 * Controls story playback and its resume state.
 */
interface StoryPlaybackController {
    fun removeStory(index: Int)
    fun prepareStory(index: Int)
    fun playStory(index: Int)
    fun pauseStory()
    fun getStoryPosition() : Int?
    fun setStoryIndex(index: Int)
    fun setStoryPosition(position: Int)
    fun isPrepared(): Boolean
    fun isCompleted(): Boolean
    fun getResumeState(): ResumeState?
    fun setResumeState(state: ResumeState)
    fun setUserIndex(index: Int)
    fun setPlaybackState(running: Boolean, index: Int)
}
