/*
 * Holds a timer's duration in milliseconds; data-class equality by duration lets
 * TimerToggleHandler find it with indexOf.
 */
package app.camera.control2

data class TimerEntry(val durationMs: Long)
