/*
 * Carries one flag telling whether discarding should also close the captions screen.
 */
package app.captions.model

data class DiscardCaptionsEvent(
    val closeCaptionsScreen: Boolean,
)
