/*
 * Function object that requests a layout pass on the slider view, then returns its current width.
 */
package ly.img.android.pesdk.ui.widgets

internal class WaveFormLayoutRequest(private val view: AudioPlayWindowSliderView) :  () -> Int {
    override fun invoke(): Int {
        view.requestLayout()
        return view.width
    }

}
