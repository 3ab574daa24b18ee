package app.post.adapter

import android.view.View
import app.gesture.click.ClickHandler2

class LoveAnimationClickListener(private val host: FeedAdapter) : ClickHandler2 {
    override fun onClick(v: View) {
        // Every click goes to handleClick(); the clicked view is ignored.
        host!!.loveAnimationManager.handleClick()
    }
}
