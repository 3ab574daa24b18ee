/*
 * The sealed hierarchy lets callers cover every resume case in an exhaustive when. Except for
 * ResumeInitial, each case carries the user-story index to return to, and some also carry a
 * position within that story.
 */
package app.stories.display

/**
 * States from which story playback can be resumed.
 */
sealed class ResumeState {
    object ResumeInitial: ResumeState()
    data class ResumeFromFirstTime(val userStoryIndex: Int): ResumeState()
    data class ResumeFromTransitionNext(val userStoryIndex: Int): ResumeState()
    /**
     * Defaults to the first user story when no index is given.
     */
    data class ResumeFromTransitionPrev(val userStoryIndex: Int = 0): ResumeState()
    data class ResumeFromCommonPause(val userStoryIndex: Int, val storyPosition: Int): ResumeState()
    data class ResumeOnClickNext(val userStoryIndex: Int): ResumeState()
    data class ResumeOnClickPrev(val userStoryIndex: Int): ResumeState()
    data class ResumeOtherTransition(val userStoryIndex: Int, val storyPosition: Int): ResumeState()
    data class ResumeFromActivity(val userStoryIndex: Int, val storyPosition: Int): ResumeState()
    data class ResumeFromShareContent(val userStoryIndex: Int, val storyPosition: Int): ResumeState()
}
