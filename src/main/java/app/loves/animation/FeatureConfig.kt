/*
 * Placement settings for the three love containers (100, 500 and 1000) on each screen, with one
 * sealed subclass per screen and an amount-to-params lookup. Every subclass overrides the three
 * params with its own default xStart and xOffset values. featureParams reads the matching property
 * at call time and, on refresh, returns a version with zero hide and show durations.
 */
package app.loves.animation

/**
 * These are var, so a caller can swap one container's params on a live config and the next
 * featureParams call sees the new value.
 */
sealed class FeatureConfig {
    abstract var love500: LovesAnimationFeatureParams
    abstract var love100: LovesAnimationFeatureParams
    abstract var love1000: LovesAnimationFeatureParams

    /**
     * The params of one container (100, 500, any other amount: 1000). A refresh puts the
     * containers straight into place, without a visible animation.
     */
    fun featureParams(amount: Int, refresh: Boolean = false): LovesAnimationFeatureParams {
        // Any amount other than 100 or 500 falls through to love1000, so 0, negatives or 250 all
        // resolve to love1000.
        val params = when (amount) {
            100 -> love100
            500 -> love500
            else -> love1000
        }
        // Only the returned value gets zero durations; the stored property is not reassigned, so a
        // refresh call does not affect later non-refresh calls.
        return if (refresh) params.copy(hideDuration = 0L, showDuration = 0L) else params
    }

    /**
     * Rooms holds 500 at -50 with no offset, while 100 and 1000 both start at 0 and move by +20
     * and -20 in opposite directions.
     */
    data class FeatureRooms(
        override var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -50f, xOffset = 0f),
        override var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = 20f),
        override var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -20f),
    ) : FeatureConfig()

    /**
     * Posts, Live, Story and GalreBex have identical defaults but are separate classes, so a
     * change to one does not reach the others.
     */
    data class FeaturePosts(
        override var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -65f),
        override var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -105f, xOffset = -50f),
        override var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 105f, xOffset = -50f),
    ) : FeatureConfig()

    data class FeatureLive(
        override var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -65f),
        override var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -105f, xOffset = -50f),
        override var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 105f, xOffset = -50f),
    ) : FeatureConfig()

    /**
     * Misabex mirrors 100 and 1000 with offsets of +100 and -100 from a shared start of -100.
     */
    data class FeatureMisabex(
        override var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -200f, xOffset = 0f),
        override var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -100f, xOffset = 100f),
        override var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -100f, xOffset = -100f),
    ) : FeatureConfig()

    data class FeatureStory(
        override var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -65f),
        override var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -105f, xOffset = -50f),
        override var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 105f, xOffset = -50f),
    ) : FeatureConfig()

    data class FeatureGalreBex(
        override var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -65f),
        override var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -105f, xOffset = -50f),
        override var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 105f, xOffset = -50f),
    ) : FeatureConfig()
}
