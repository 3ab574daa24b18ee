package app.player.ui

import android.view.View
import app.gesture.click.ClickHandler2

/**
 * Every click triggers the love animation; the view is ignored.
 */
class LoveClickListener(val fragment: SearchPostAdapter) : ClickHandler2 {
    override fun onClick(view: View) {
        fragment.loveAnimationManager.trigger()
    }

}
