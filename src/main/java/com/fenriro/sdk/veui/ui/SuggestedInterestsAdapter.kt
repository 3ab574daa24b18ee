/*
 * A RecyclerView list adapter shows each InterestData as a text row with a tinted leading icon.
 * Rows are diffed with InterestDiffCallbacks, and each row's click is handled by a
 * SuggestedInterestClickListener built from the adapter and that row's holder.
 */
package com.fenriro.sdk.veui.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.effects.ui.InterestDiffCallbacks
import app.effects.ui.SuggestedInterestClickListener
import app.helpers.common.AppHelpers
import app.ui.ext.BaseViewHolder
import com.fenriro.sdk.veui.domain.InterestData
import com.selrevel.R

internal class SuggestedInterestsAdapter :
    ListAdapter<InterestData, RecyclerView.ViewHolder>(InterestDiffCallbacks.diffCallback) {
    inner class InterestViewHolder(view: View) : BaseViewHolder(view) {
        override fun bind(item: Any) {
            item as InterestData
            (itemView as AppCompatTextView).run {
                text = item.interest
                // Element 0 of compoundDrawables is the left drawable, so item_interest must
                // define one or setting the filter fails; SRC_ATOP tints it with the interest item
                // color.
                val drawable = compoundDrawables[0]
                drawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        this.context,
                        R.color.interaction_on_video_interest_item_color
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )

                setOnClickListener(SuggestedInterestClickListener(this@SuggestedInterestsAdapter, this@InterestViewHolder))
            }
        }
    }

    /**
     * A no-op by default until a caller assigns a handler.
     */
    var onInterestClick: (InterestData) -> Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, since RecyclerView adds the row itself.
        return InterestViewHolder(
            AppHelpers.inflateLayoutWithContext(
                parent, "parent", "parent.context", R.layout.item_interest, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(getItem(position))
    }
}
