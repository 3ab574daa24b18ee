/*
 * Pairs a fixed filter name with a bitmap that can be replaced.
 */
package app.editor.filter

import android.graphics.Bitmap

class FilterPreview(val name: String, var bitmap: Bitmap)
