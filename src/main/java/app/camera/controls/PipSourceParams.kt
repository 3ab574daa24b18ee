/*
 * Pairs picture-in-picture source parameters with a duration in milliseconds.
 */
package app.camera.controls

data class PipSourceParams(val params: app.pip.PictureInPictureSourceParams, val durationMs: Long)
