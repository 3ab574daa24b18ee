/*
 * Function object that resumes the fragment's story playback through its stories manager.
 */
package com.selrevel.refactor.stories.view

class ResumeStoriesAction(
    private val fragment: StoryDisplayFragment
) : () -> Unit {
    override fun invoke() {
        fragment.storiesManager.resume()
    }
}
