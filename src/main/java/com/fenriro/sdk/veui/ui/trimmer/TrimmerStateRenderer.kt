/*
 * Maps each TrimmerState to visibility changes on the fragment's binding, choosing which group of
 * trimmer views is shown. trimAspectBtn and trimPlayButton go through fadeVisibleOrInvisible,
 * imported as fadeViewAlpha, and the other eight views through fadeVisibleOrGone, imported as
 * fadeViewAlphaAlt. Each call sets one view from its own Boolean, so a view a branch skips keeps
 * the visibility the previous render left it with. A new TrimmerState subclass therefore needs a
 * branch covering all ten views.
 */
package com.fenriro.sdk.veui.ui.trimmer

import app.ui.ext.fadeVisibleOrInvisible as fadeViewAlpha
import app.ui.ext.fadeVisibleOrGone as fadeViewAlphaAlt
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerViewModel.TrimmerState

class TrimmerStateRenderer(
    private val fragment: VideoTrimmerFragment
) : (TrimmerState) -> Unit {
    override fun invoke(state: TrimmerState) {
        val binding = fragment.binding
        when(state) {
            is TrimmerState.Preview -> {
                // Preview is the only state that shows the timeline and its action buttons; the
                // aspect button follows the state's aspectVisibility instead of a fixed value.
                binding.trimAspectBtn.fadeViewAlpha(state.aspectVisibility)
                binding.trimmerTimelineActionButtonsRecyclerView.fadeViewAlphaAlt(true)
                binding.timelineContainer.fadeViewAlphaAlt(true)
                binding.singleTrimmerView.fadeViewAlphaAlt(false)
                binding.singleTrimmerTotalTimeView.fadeViewAlphaAlt(false)
                binding.trimmerAspectsRecyclerView.fadeViewAlphaAlt(false)
                binding.trimmerTransitionsRecyclerView.fadeViewAlphaAlt(false)
                binding.trimmerThumbsHintText.fadeViewAlphaAlt(false)
                binding.trimmerThumbsRecyclerView.fadeViewAlphaAlt(false)
                binding.trimPlayButton.fadeViewAlpha(true)
            }
            is TrimmerState.Trimmer -> {
                // Only this branch calls setTrimmerState, and it runs before the view fades in.
                // The play button is not touched here, so it keeps its visibility from the
                // previous state.
                binding.singleTrimmerView.setTrimmerState(true)
                binding.singleTrimmerView.fadeViewAlphaAlt(true)
                binding.singleTrimmerTotalTimeView.fadeViewAlphaAlt(true)
                binding.trimAspectBtn.fadeViewAlpha(false)
                binding.trimmerTimelineActionButtonsRecyclerView.fadeViewAlphaAlt(false)
                binding.timelineContainer.fadeViewAlphaAlt(false)
                binding.trimmerAspectsRecyclerView.fadeViewAlphaAlt(false)
                binding.trimmerTransitionsRecyclerView.fadeViewAlphaAlt(false)
                binding.trimmerThumbsHintText.fadeViewAlphaAlt(false)
                binding.trimmerThumbsRecyclerView.fadeViewAlphaAlt(false)
            }
            is TrimmerState.Idle -> {
                // Idle shows only the aspects list; like Trimmer it leaves the play button as the
                // last state set it, e.g. still visible after Preview.
                binding.trimmerAspectsRecyclerView.fadeViewAlphaAlt(true)
                binding.trimAspectBtn.fadeViewAlpha(false)
                binding.trimmerTimelineActionButtonsRecyclerView.fadeViewAlphaAlt(false)
                binding.timelineContainer.fadeViewAlphaAlt(false)
                binding.singleTrimmerView.fadeViewAlphaAlt(false)
                binding.singleTrimmerTotalTimeView.fadeViewAlphaAlt(false)
                binding.trimmerThumbsHintText.fadeViewAlphaAlt(false)
                binding.trimmerThumbsRecyclerView.fadeViewAlphaAlt(false)
                binding.trimmerTransitionsRecyclerView.fadeViewAlphaAlt(false)
            }
            is TrimmerState.Thumbs -> {
                // Thumbs shows the thumbs list with its hint text and hides the other eight views,
                // including the play button.
                binding.trimmerThumbsRecyclerView.fadeViewAlphaAlt(true)
                binding.trimmerThumbsHintText.fadeViewAlphaAlt(true)
                binding.trimAspectBtn.fadeViewAlpha(false)
                binding.trimPlayButton.fadeViewAlpha(false)
                binding.trimmerTimelineActionButtonsRecyclerView.fadeViewAlphaAlt(false)
                binding.timelineContainer.fadeViewAlphaAlt(false)
                binding.singleTrimmerView.fadeViewAlphaAlt(false)
                binding.singleTrimmerTotalTimeView.fadeViewAlphaAlt(false)
                binding.trimmerAspectsRecyclerView.fadeViewAlphaAlt(false)
                binding.trimmerTransitionsRecyclerView.fadeViewAlphaAlt(false)
            }
            is TrimmerState.Transitions -> {
                // Transitions shows only its list and hides all nine other views.
                binding.trimmerTransitionsRecyclerView.fadeViewAlphaAlt(true)
                binding.trimPlayButton.fadeViewAlpha(false)
                binding.trimAspectBtn.fadeViewAlpha(false)
                binding.trimmerTimelineActionButtonsRecyclerView.fadeViewAlphaAlt(false)
                binding.timelineContainer.fadeViewAlphaAlt(false)
                binding.singleTrimmerView.fadeViewAlphaAlt(false)
                binding.singleTrimmerTotalTimeView.fadeViewAlphaAlt(false)
                binding.trimmerAspectsRecyclerView.fadeViewAlphaAlt(false)
                binding.trimmerThumbsHintText.fadeViewAlphaAlt(false)
                binding.trimmerThumbsRecyclerView.fadeViewAlphaAlt(false)
            }
        }
    }
}
