/*
 * Pairs a range's thumb meta with its video request, for ThumbLoader.collectThumbs.
 */
package app.thumb.collector

data class ThumbSingleVideoParams(
    val meta: ThumbCollectorThread.ResultVideoThumbsMeta.SingleVideoRangeThumbsMeta,
    val requestParams: ThumbRequestParams.ThumbVideoRequestParams,
)
