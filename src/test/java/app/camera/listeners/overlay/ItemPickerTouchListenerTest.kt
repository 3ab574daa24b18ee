/*
 * Drives ItemPickerView with synthetic touches over three item views laid side by side, 100 px
 * each, and checks which one is selected and which views the change callback reports. Items are
 * tagged with speed labels so the reported views can be told apart.
 */
package app.camera.listeners.overlay

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fenriro.sdk.cameraui.ui.widget.ItemPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemPickerTouchListenerTest {

    private fun touch(picker: ItemPickerView, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // A one-off event at x with y fixed at 10, inside the 20 px height; it's recycled after
        // dispatch since obtain takes events from a shared pool.
        val event = MotionEvent.obtain(now, now, action, x, 10f, 0)
        picker.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun theItemUnderTheFingerIsSelectedAndReported() {
        val picker = ItemPickerView(ApplicationProvider.getApplicationContext(), null)
        val items = listOf("0.5x", "1x", "2x").map { speed -> View(picker.context).apply { tag = speed } }
        picker.setItems(items)
        // Measured and laid out at 300×20, with each child placed by hand at index×100, so x 50,
        // 150 and 250 fall on items 0, 1 and 2.
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY))
        picker.layout(0, 0, 300, 20)
        items.forEach { it.layout(items.indexOf(it) * 100, 0, items.indexOf(it) * 100 + 100, 20) }
        val reported = mutableListOf<Any>()
        picker.changeCallback = object : ItemPickerView.ChangeCallback {
            override fun onItemChanged(index: View) {
                // Records each reported view's tag in the order reported.
                reported += index.tag
            }
        }

        // 150 falls in the middle item, "1x".
        touch(picker, MotionEvent.ACTION_DOWN, 150f)
        assertTrue(items[1].isSelected)
        assertFalse(items[0].isSelected || items[2].isSelected)

        // the selection follows the finger; lifting it changes nothing
        touch(picker, MotionEvent.ACTION_MOVE, 250f)
        touch(picker, MotionEvent.ACTION_UP, 50f)
        assertTrue(items[2].isSelected)
        // One report for the down and one for the move; the up at x 50, over "0.5x", added no
        // third entry.
        assertEquals(listOf<Any>("1x", "2x"), reported)
    }
}
