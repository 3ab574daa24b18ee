/*
 * Single-tap handler that resumes the love animation through the adapter's loveAnimationManager.
 */
package app.player.ui

import android.view.View
import app.core.feature.gesture.ServiceManager.ClickHandler2

class LoveClickListener(val fragment: SearchPostAdapter) : ClickHandler2 {
    override fun onSingleTap(view: View) {
        fragment.loveAnimationManager.resumeLove()
    }

}
