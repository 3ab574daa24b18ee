/*
 * Sealed base type, so pipeline events such as SurfaceSync and FrameDecodeEvent form a closed set.
 */
package app.media.decode

sealed class PipelineEvent
