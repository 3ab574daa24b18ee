package app.video.editor.camera.control.time

/**
 * Milliseconds to seconds, keeping the fraction: 500 gives 0.5.
 */
fun longMsToSeconds(millis: Long): Double = millis / 1_000.0
