/*
 * Loads frames; a true from collectFirstFrame or collectIndices makes the collector skip remaining
 * loaders.
 */
package app.thumb.collector

interface ThumbLoader {
    fun collectFirstFrame(): Boolean
    fun collectThumbs(
        config: ThumbRequestParams.ThumbsConfig,
        requestParams: List<ThumbSingleVideoParams>,
    )

    fun collectIndices(indices: List<IntRange>): Boolean

    fun destroy()
    fun stop()
}
