package com.selrevel.refactor.stories.view

import com.selrevel.refactor.component.UnlockDialog

/**
 * Gives the current story's required loves. The result is observed on the view lifecycle and stops
 * when the view is destroyed.
 */
class GiveLoveAction(
    private val fragment: StoryDisplayFragment,
    private val dialog: UnlockDialog
) : () -> Unit {
    override fun invoke() {
        val displayViewModel = fragment.displayViewModel
        val storyId = fragment.stories[fragment.viewerViewModel.currentIndex()].id
        val requiredLoves = fragment.stories[fragment.viewerViewModel.currentIndex()].requiredLoves
        displayViewModel.giveLove(storyId, requiredLoves, dialog.onLoveGiven)
            .observe(fragment.viewLifecycleOwner, GiveLoveObserver(fragment))
    }
}
