/*
 * Marks a comment as loved. invoke shows the filled love icon and grows it from 0.7 to 1.05 scale
 * over 120 ms with a decelerating curve, then hands the finish to AnimateScaleRunnable. It also
 * increments the love count, shows the new count and uses the singular label only when the count
 * is exactly one.
 */
package com.selrevel.ui.adapter

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.selrevel.R
import com.selrevel.model.PostInteraction
import app.discover.click.CommentViewHolder
import app.ui.anim2.AnimateScaleRunnable

class CommentLoveAnimationHandler(
    private val holder: CommentViewHolder,
    private val interaction: PostInteraction,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        with(holder.loveImage) {
            scaleX = 0.7f
            scaleY = 0.7f
            setImageResource(R.drawable.ic_love)

            animate().scaleX(1.05f).scaleY(1.05f)
                .setDuration(120L)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction(AnimateScaleRunnable(this))
                .start()
        }

        interaction.apply {
            lovesCount++
            holder.lovesQty.text = lovesCount.toString()

            holder.lovesTitle.text =
                if (lovesCount == 1) view.resources.getString(R.string.love_tag)
                else view.resources.getString(R.string.loves_tag)

            isLoved = true
        }
    }
}
