/*
 * ViewModel base whose withSpeed returns copies of each VideoRecordRange with the given speed set.
 */
package app.effects.ui

import androidx.lifecycle.ViewModel
import com.fenriro.sdk.ve.domain.VideoRecordRange

abstract class VideoRecordRangeTransformer : ViewModel() {

    fun withSpeed(input: List<VideoRecordRange>, speed: Float): List<VideoRecordRange> = input.map {
        it.copy(speed = speed)
    }.toList()
}
