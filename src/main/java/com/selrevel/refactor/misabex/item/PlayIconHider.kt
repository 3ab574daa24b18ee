/*
 * After a two-second suspending delay, makes the fragment's play icon invisible.
 */
package com.selrevel.refactor.misabex.item

import android.view.View
import kotlinx.coroutines.delay

class PlayIconHider(private val fragment: MisabexItemFragment) {
    suspend fun run() {
        delay(2000)
        fragment.binding.playIcon.visibility = View.INVISIBLE
    }
}
