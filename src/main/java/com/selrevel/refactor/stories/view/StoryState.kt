package com.selrevel.refactor.stories.view

/**
 * Where the stories viewer stands: the story index shown on the current user's page, and why it
 * stopped there (finished in one direction, or left for details or sharing).
 */
sealed class StoryState {
    data class Selected(val index: Int) : StoryState()
    data class FinishedForward(val index: Int) : StoryState()
    data class FinishedBackward(val index: Int) : StoryState()
    data class OpenedDetails(val position: Int, val index: Int) : StoryState()
    data class Sharing(val position: Int, val index: Int) : StoryState()
}
