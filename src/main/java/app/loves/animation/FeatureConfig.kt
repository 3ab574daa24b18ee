package app.loves.animation

/**
 * Start position and offset per screen for each love-amount animation: 100, 500 and 1000.
 */
sealed class FeatureConfig {
    /**
     * Rooms places 100 and 1000 symmetrically, with offsets of +20 and -20 from a shared start of
     * 0.
     */
    data class FeatureRooms(
        var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -50f, xOffset = 0f),
        var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = 20f),
        var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -20f),
    ) : FeatureConfig()

    /**
     * Posts, Live, Story and GalreBex have identical defaults but are separate classes, so a
     * change to one does not reach the others.
     */
    data class FeaturePosts(
        var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -65f),
        var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -105f, xOffset = -50f),
        var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 105f, xOffset = -50f),
    ) : FeatureConfig()

    data class FeatureLive(
        var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -65f),
        var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -105f, xOffset = -50f),
        var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 105f, xOffset = -50f),
    ) : FeatureConfig()

    /**
     * Misabex mirrors 100 and 1000 with offsets of +100 and -100 from a shared start of -100.
     */
    data class FeatureMisabex(
        var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -200f, xOffset = 0f),
        var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -100f, xOffset = 100f),
        var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -100f, xOffset = -100f),
    ) : FeatureConfig()

    data class FeatureStory(
        var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -65f),
        var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -105f, xOffset = -50f),
        var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 105f, xOffset = -50f),
    ) : FeatureConfig()

    data class FeatureGalreBex(
        var love500: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 0f, xOffset = -65f),
        var love100: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = -105f, xOffset = -50f),
        var love1000: LovesAnimationFeatureParams = LovesAnimationFeatureParams(xStart = 105f, xOffset = -50f),
    ) : FeatureConfig()
}
