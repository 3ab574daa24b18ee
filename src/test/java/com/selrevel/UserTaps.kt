package com.selrevel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A finger can hit [view] only when it is shown with a width and a height: lets frames pass (bounded) until it is, then checks. */
internal fun assertShownWithSize(view: View) {
    var frames = 0
    while (!(view.isShown && view.width > 0 && view.height > 0) && frames++ < 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    assertTrue("${view.javaClass.simpleName} shown ${view.isShown}, drawn ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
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

private fun findWord(view: View, word: String): View? {
    if (!view.isShown) return null
    if ((view as? TextView)?.text?.toString() == word || view.contentDescription?.toString() == word) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findWord(view.getChildAt(i), word)?.let { return it }
    return null
}
