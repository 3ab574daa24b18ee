package unnamed

import androidx.fragment.app.Fragment

/**
 * Where a fragment shown in its own window (a sheet) sits within its activity's window.
 */
object FragmentOffsets {
    /** How far the fragment's view starts below the top of its activity's window, in pixels. */
    fun topOffset(fragment: Fragment): Float {
        val viewLocation = IntArray(2)
        fragment.requireView().getLocationOnScreen(viewLocation)
        val windowLocation = IntArray(2)
        fragment.requireActivity().window.decorView.getLocationOnScreen(windowLocation)
        return (viewLocation[1] - windowLocation[1]).toFloat()
    }
}
