package com.fenriro.sdk.veui.ui.trimmer

class ActionsObserver(
    private val fragment: VideoTrimmerFragment
) : (List<TrimTimelineAction>) -> Unit {
    /**
     * Each emission replaces the whole action list shown by the adapter.
     */
    override fun invoke(actions: List<TrimTimelineAction>) {
        fragment.actionsAdapter.submitList(actions)
    }
}
