package com.selrevel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A finger can hit [view] only when it is shown with a width and a height, and on the screen (within the window and not
 * mostly clipped away, as the tour walks judge it): lets frames pass (bounded) until it is, then checks. Each frame is
 * also drawn, as on a device, so what moves as frames are drawn (a pager settling on the page it was sent to) moves here too.
 */
internal fun assertShownWithSize(view: View) {
    assertShownWithSize { view }
}

/** The same for a view that a list may put in a new row while frames pass: [find] is asked again each frame; gives the view found. */
internal fun assertShownWithSize(find: () -> View?): View {
    val within = { view: View -> Rect().let { r -> view.getGlobalVisibleRect(r) && r.height() >= view.height / 2 } }
    val hittable = { view: View? -> view != null && view.isShown && view.width > 0 && view.height > 0 && within(view) }
    var frames = 0
    while (!hittable(find()) && frames++ < 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        find()?.rootView?.takeIf { it.width > 0 && it.height > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    }
    val view = find() ?: throw AssertionError("no view found")
    assertTrue("${view.javaClass.simpleName} shown ${view.isShown}, drawn ${view.width}x${view.height}, on the screen ${within(view)}", hittable(view))
    return view
}

/**
 * Drags a finger up over [view] by its height, from its middle, as a user does to bring what lies below into sight (a
 * collapsing header scrolls away), and lets the drag settle.
 */
internal fun swipeUp(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val start = SystemClock.uptimeMillis()
    for (step in 0..11) {
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        val event = MotionEvent.obtain(start, start + 16L * step, action, x, y - view.height * minOf(step, 10) / 10f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Taps [word] as a user does: finds the shown view that says it (its text, or a picture's description), checks that it
 * is drawn with a size, and clicks the view that takes the tap there, itself or the row that holds it.
 */
internal fun tapWord(root: View, word: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val view = findWord(root, word) ?: throw AssertionError("no shown view says \"$word\"")
    assertTrue("\"$word\" is drawn ${view.width}x${view.height}", view.width > 0 && view.height > 0)
    var target = view
    while (!target.isClickable) target = target.parent as? View ?: throw AssertionError("\"$word\" is on no control")
    target.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shown view in [view] that says [word] (its text, or a picture's description), or null. */
internal fun findWord(view: View, word: String): View? {
    if (!view.isShown) return null
    if ((view as? TextView)?.text?.toString() == word || view.contentDescription?.toString() == word) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findWord(view.getChildAt(i), word)?.let { return it }
    return null
}
