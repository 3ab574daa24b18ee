/*
 * Holds a mutable start and end point, each a window index, a time within that window and a total,
 * and tests whether a TimeBundle falls inside. Windows strictly between start and end match whole,
 * boundary windows compare time inclusively, and totals play no part in the test.
 */
package app.timeline

import com.fenriro.sdk.ve.domain.TimeBundle

open class EffectTimeRange(
	var startWindow: Int,
	var startTime: Int,
	var startTotal: Int,
	var endWindow: Int,
	var endTime: Int,
	var endTotal: Int
) {
	operator fun contains(timeBundle: TimeBundle): Boolean {
		val window = timeBundle.window
		val time = timeBundle.time

		if (window < endWindow && window >= startWindow + 1) {
			return true
		}

		val inStartWindow = window == startWindow
		val inEndWindow = window == endWindow

		// When start and end share a window, for example window 2 from time 100 to 300, time 200
		// matches and 350 does not.
		if (inStartWindow && inEndWindow) {
			return time <= endTime && time >= startTime
		}

		return when {
			inStartWindow -> time >= startTime
			inEndWindow -> time <= endTime
			else -> false
		}
	}

	override fun toString(): String {
		return StringBuilder().apply {
			append(", startWindow = ").append(startWindow)
			append(", startTime = ").append(startTime)
			append(", startTotal = ").append(startTotal)
			append(", endWindow = ").append(endWindow)
			append(", endTime = ").append(endTime)
			append(", endTotal = ").append(endTotal)
		}.toString()
	}
}
