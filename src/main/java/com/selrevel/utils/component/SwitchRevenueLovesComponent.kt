package com.selrevel.utils.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.listeners.revenue.RevenueLovesToggleListener
import com.selrevel.R
import com.selrevel.ui.utils.NumericConversionUtils

class SwitchRevenueLovesComponent(context: Context, attributeSet: AttributeSet): LinearLayout(context, attributeSet) {

    lateinit var heartIcon: ImageView
    lateinit var valueText: TextView
    private lateinit var container: ConstraintLayout

    private var state: Int? = null
    private var enabled = true

    /** True while the loves count shows, false while the revenue amount does. */
    @JvmField
    var showingLoves = true

    init {
        // With this as root, the layout is attached to this view and the returned root is this, so
        // the lookups search these children.
        inflate(context, R.layout.component_switch_revenue_loves, this).apply {
            heartIcon = findViewById(R.id.ivHeart)
            valueText = findViewById(R.id.tvSwitch)
            container = findViewById(R.id.container)

        }
    }

    /**
     * Shows the loves count under a red heart; the owner can tap to switch to the revenue amount
     * and back.
     */
    fun bindLoves(amount: Double, count: Int, isOwner: Boolean) {
        showingLoves = true
        heartIcon.setImageResource(R.drawable.ic_heart_red)
        valueText.text = NumericConversionUtils.formatCount(count.toLong(), NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES)
        setOnClickListener(if (isOwner) RevenueLovesToggleListener(this, amount, count) else null)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
