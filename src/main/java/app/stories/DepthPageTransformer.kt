/*
 * Gives ViewPager2 pages a cube-like turn. Each page rotates about its vertical axis at the edge
 * it shares with its neighbour, and every other transform is reset first so earlier values do not
 * carry over between pages.
 */
package app.stories

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class DepthPageTransformer(private val cameraDistanceFactor: Int = 20) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        var position = position
        if (position < -1) {
            position = -1f
        } else if (position > 1) {
            position = 1f
        }
        page.rotationX = 0f
        page.rotationY = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.pivotX = 0f
        page.pivotY = 0f
        page.translationY = 0f
        page.translationX = 0f
        // A page at exactly -1 or 1 is transparent, and so is any page clamped to those values.
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f
        page.isEnabled = false
        // Camera distance scales with page width, for example 20 × 1080 px = 21600. This softens
        // perspective distortion while the page rotates.
        page.cameraDistance = (cameraDistanceFactor * page.width).toFloat()
        // A page at -0.5 pivots on its right edge and gets rotationY -45, while one at 0.5 pivots
        // on its left edge and gets 45.
        page.pivotX = if (position < 0) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }
}
