/*
 * Every single tap resumes the FeedAdapter's love animation.
 */
package app.post.adapter

import android.view.View
import app.core.feature.gesture.ServiceManager.ClickHandler2

class LoveAnimationClickListener(private val host: FeedAdapter) : ClickHandler2 {
    override fun onSingleTap(v: View) {
        host!!.loveAnimationManager.resumeLove()
    }
}
