package app.video.ui.screens.timeline.effects.captions.sheet

/** Which part of the video the captions preview plays: the whole video. */
sealed class PlayableSegment {
    object Full : PlayableSegment()
}
