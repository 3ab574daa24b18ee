package app.loves.animation

/**
 * How one love-amount container moves: it fans out from the love button by (xStart, xOffset) as it
 * shows, settles at the 1.01f scale the managers' checks compare against, and slides back by the
 * same offset to the 1.0f resting scale as it hides.
 */
data class LovesAnimationFeatureParams(
    val xStart: Float,
    val xOffset: Float,
    val hiddenAlpha: Float = 0f,
    val shownAlpha: Float = 1f,
    val hideDuration: Long = 250L,
    val showDuration: Long = 250L,
    val hideTranslationX: Float = -xStart,
    val hideTranslationY: Float = -xOffset,
    val hideScaleX: Float = 1f,
    val hideScaleY: Float = 1f,
    val settleTranslationX: Float = 0f,
    val settleTranslationY: Float = 0f,
    val settleScaleX: Float = 1.01f,
    val settleScaleY: Float = 1.01f,
    val showTranslationX: Float = xStart,
    val showTranslationY: Float = xOffset,
    val showScaleX: Float = 1.1f,
    val showScaleY: Float = 1.1f
)
