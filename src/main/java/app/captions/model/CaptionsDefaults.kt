/*
 * Holds one default playable segment: position zero, with smooth scrolling.
 */
package app.captions.model

object CaptionsDefaults {
    val DEFAULT = PlayableCaptionSegment(0, true)
}
