/*
 * Declares one callback receiving a selected filter bitmap, possibly null.
 */
package app.editor.filter

import android.graphics.Bitmap

interface FilterListener {
    fun onFilterSelected(bitmap: Bitmap?)
}
