/*
 * Declares two no-argument callbacks for story dismissal and completion.
 */
package app.stories

interface StoryCallback {
    fun onStoryDismissed()
    fun onStoryCompleted()
}
