/*
 * Gate that decides whether a click may proceed and runs accepted clicks.
 */
package app.media.effects

import android.view.View

interface ThrottledClickGate {
    fun canClick(): Boolean
    fun handleClick(view: View, onClick: (View) -> Unit)
    fun setLastClickTime(time: Long)
}
