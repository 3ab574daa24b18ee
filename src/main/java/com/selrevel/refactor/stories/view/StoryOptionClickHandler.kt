/*
 * Runs the current story's action-sheet choice, picked by the item's string resource id: view
 * details, delete or report. Details and report first set an OpenedDetails state with the page
 * position and story index, then start another activity. Delete observes the view model's result
 * with DeleteStoryObserver. Any other action is ignored.
 */
package com.selrevel.refactor.stories.view

import android.content.Intent
import com.selrevel.R
import app.common.actionsheet.ActionSheetItem
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.refactor.stories.stats.StoryStatsActivity
import app.stories.display.DeleteStoryObserver

class StoryOptionClickHandler(
    private val fragment: StoryDisplayFragment
) : (ActionSheetItem) -> Unit {
    override fun invoke(action: ActionSheetItem) {
        when (action.action) {
            R.string.live_ended_button_view -> {
                fragment.viewerViewModel.setState(
                    StoryState.OpenedDetails(
                        fragment.position,
                        fragment.viewerViewModel.currentIndex()
                    )
                )
                val context = fragment.requireContext()
                // The story id and mediaLink go to StoryStatsActivity as the "storyId" and
                // "storyImage" extras.
                val storyId: Int = fragment.stories[fragment.viewerViewModel.currentIndex()].id
                val storyImage: String = fragment.stories[fragment.viewerViewModel.currentIndex()].mediaLink
                val intent = Intent(context, StoryStatsActivity::class.java).apply {
                    putExtra("storyId", storyId)
                    putExtra("storyImage", storyImage)
                }
                fragment.startActivity(intent)
            }

            R.string.post_option_delete -> {
                // storyUser.stories is the same list as fragment.stories. The result is observed
                // on the view lifecycle, and viewLifecycleOwner throws when the fragment has no
                // view.
                val storyId = fragment.storyUser.stories[fragment.viewerViewModel.currentIndex()].id
                fragment.displayViewModel.deleteStory(storyId)
                    .observe(fragment.viewLifecycleOwner, DeleteStoryObserver(fragment))
            }

            R.string.post_option_report -> {
                fragment.viewerViewModel.setState(
                    StoryState.OpenedDetails(
                        fragment.position,
                        fragment.viewerViewModel.currentIndex()
                    )
                )
                val context = fragment.requireContext()
                // The report screen gets the story id with the content type "story".
                fragment.startActivity(
                    ReportActivity.createIntent(
                        context,
                        fragment.storyUser.stories[fragment.viewerViewModel.currentIndex()].id,
                        "story"
                    )
                )
            }
        }
    }
}
