package com.selrevel.utils.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrevel.R

class SwitchRevenueLovesComponent(context: Context, attributeSet: AttributeSet): LinearLayout(context, attributeSet) {

    private lateinit var heartView: ImageView
    private lateinit var switchView: TextView
    private lateinit var container: ConstraintLayout

    private var state: Int? = null
    private var enabled = true

    init {
        // With this as root, the layout is attached to this view and the returned root is this, so
        // the lookups search these children.
        inflate(context, R.layout.component_switch_revenue_loves, this).apply {
            heartView = findViewById(R.id.ivHeart)
            switchView = findViewById(R.id.tvSwitch)
            container = findViewById(R.id.container)

        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
