package com.selrevel.refactor.stories.view

import com.selrevel.refactor.component.UnlockDialog

/**
 * Gives the current story's required loves. The answer goes to the page's lovesLiveData
 * (LovesResponseObserver refreshes the story); on success the dialog shows its unlocked state.
 */
class GiveLoveAction(
    private val fragment: StoryDisplayFragment,
    private val dialog: UnlockDialog
) : () -> Unit {
    override fun invoke() {
        val displayViewModel = fragment.displayViewModel
        val storyId = fragment.stories[fragment.viewerViewModel.currentIndex()].id
        val requiredLoves = fragment.stories[fragment.viewerViewModel.currentIndex()].requiredLoves
        displayViewModel.giveLove(storyId, requiredLoves, fragment.lovesLiveData, dialog.onUnlockDone)
    }
}
