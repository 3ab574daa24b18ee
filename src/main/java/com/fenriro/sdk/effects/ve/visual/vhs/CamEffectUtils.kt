/*
 * Helpers for a text grid: one sizes the grid from the frame size, the other packs each character
 * with its cell.
 */
package com.fenriro.sdk.effects.ve.visual.vhs

import android.util.Size
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun getSymbolsSize(w: Int, h: Int): Size {
    val symbolsH = max(12, (h.toDouble() / w.toDouble() * 24.0 / 1.5).roundToInt())
    val symbolsW = max(24L, (symbolsH.toDouble() / h / w / 1.5).roundToLong()).toInt()

    return Size(symbolsW, symbolsH)
}

fun print(str: String, inputX: Int, y: Int, text: MutableList<Int>) {
    var x = inputX
    for (s in str) {
        // Packed layout is character code, then x shifted by 8, then y shifted by 16.
        text.add((s.toInt() or (y shl 16) or (x shl 8)))
        x += 1
    }
}
