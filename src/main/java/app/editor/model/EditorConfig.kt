/*
 * Holds editor limits and feature switches with defaults. Durations are in milliseconds, as the
 * field names state. Construction fails if both gallery video and gallery image support are off.
 * hasInteractions reports whether any interaction type is on.
 */
package app.editor.model

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the var
 * fields that callers can change after creation.
 */
data class EditorConfig(
    var minTotalVideoDurationMs: Long = 1_000L,
    var maxTotalVideoDurationMs: Long = 120_000L,

    var maxMediaSources: Int = 50,

    var trimmerMinSourceVideoDurationMs: Long = 300L,

    val trimmerActionVibrationDurationMs: Long = 3L,

    val trimmerTimelineOneScreenDurationMs: Long = 10_000L,

    val positionToleranceMs: Long = 100L,

    var slideShowSourceVideoDurationMs: Long = 3_000L,

    var slideShowFromGalleryAnimationEnabled: Boolean = true,
    var slideShowFromPhotoAnimationEnabled: Boolean = true,

    var editorSupportsTimeEffects: Boolean = true,
    var editorSupportsMaskEffects: Boolean = true,
    var editorSupportsVisualEffects: Boolean = true,
    var editorSupportsMusicMixer: Boolean = true,
    val editorFenriroColorEffectsAssetsPath: String? = "luts",

    var gallerySupportsVideo: Boolean = true,
    var gallerySupportsImage: Boolean = true,

    var jallaLioMaxSymbols: Int = -1,
    var isTextStyleEnabled: Boolean = false,

    val supportsInteractionQuestion: Boolean = false,
    val supportsInteractionQuiz: Boolean = false,
    val supportsInteractionInterest: Boolean = false,
    val supportsInteractionPoll: Boolean = false,

    var stickersApiKey: String = "<-- Paste Giphy key here to load gif images -->",

    val supportsStickersOnVideo: Boolean = true,

    var supportsJallaLio: Boolean = true,
    val showEditorConfig: Boolean = false,
    var supportsTrimRecordedVideo: Boolean = true,
    var supportsTransitions: Boolean = true,
    var supportsGalleryOnTrimmer: Boolean = true,
    var supportsGalleryOnCover: Boolean = true,
    var giphyRating: String = "",
    var supportsBlurEffect: Boolean = true,
) {
    init {
        // require throws IllegalArgumentException with this message when both flags are false.
        // Because both flags are var, a later assignment that turns both off is not checked again.
        require(gallerySupportsVideo || gallerySupportsImage) {
            "Either \"gallerySupportsVideo\" or \"gallerySupportsImage\" should be enabled in EditorConfig"
        }
    }

    // Returns true if at least one of the four interaction flags is set. With all defaults it
    // returns false.
    fun hasInteractions(): Boolean =
        supportsInteractionQuestion
                || supportsInteractionQuiz
                || supportsInteractionInterest
                || supportsInteractionPoll
}
