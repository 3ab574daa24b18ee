package app.ui.support

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ThrottleState {
    @JvmField
    val visibility = mutableMapOf<Int, Boolean>()
    @JvmField
    val visibleSince = mutableMapOf<Int, Long>()
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    @JvmField
    val mainHandler : Handler = Handler(Looper.getMainLooper())

    /**
     * Run on every scroll and resume: items now fully on screen enter the area (enterArea, then
     * oneMinuteVisible after each further minute there); items that were in it and are not any
     * more exit it (exitArea).
     */
    fun start(
        recyclerView: RecyclerView,
        enterArea: (Int) -> Unit,
        exitArea: (Int) -> Unit,
        oneMinuteVisible: (Int) -> Unit
    ) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val inArea = if (first == RecyclerView.NO_POSITION) IntRange.EMPTY else first..layoutManager.findLastCompletelyVisibleItemPosition()
        for (position in visibility.filterValues { it }.keys) {
            if (position !in inArea) {
                visibility[position] = false
                exitArea(position)
            }
        }
        for (position in inArea) {
            if (visibility[position] != true) {
                visibility[position] = true
                visibleSince[position] = System.currentTimeMillis()
                enterArea(position)
                mainHandler.postDelayed(VisibilityMinuteRunnable(this, position, oneMinuteVisible), 60000L)
            }
        }
    }
}
