package app.video.ui.screens.timeline.effects.captions.sheet

/** Tells the captions sheet whether the saved captions list is empty after changes are discarded. */
data class ItemsEmpty(val isEmptyCaption: Boolean)
