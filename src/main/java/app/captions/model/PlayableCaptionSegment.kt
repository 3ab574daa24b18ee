/*
 * Pairs a list position with whether scrolling to it should be smooth.
 */
package app.captions.model

data class PlayableCaptionSegment(val position: Int, val isSmoothScroll: Boolean)
