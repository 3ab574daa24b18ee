/*
 * A text view showing either a formatted loves count or a two-decimal revenue with a "$ " prefix,
 * depending on showCurrencySymbol. setLoveRevenue computes both strings each time, and the click
 * listener is given the view itself.
 */
package com.selrevel.ui.switchloverevenue

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.eldavik.click.EldaVikRevenueClickListener
import com.selrevel.ui.utils.NumericConversionUtils

class EldaVikRevenue(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, defaultStyle) {

    var showCurrencySymbol: Boolean = false
    var lovesText: String = "0"
    var revenueText: String = "0"

    init {
        setOnClickListener(EldaVikRevenueClickListener(this))
    }

    fun setLoveRevenue(loves: String, revenue: String) {
        // A non-numeric loves string counts as 0.
        lovesText = NumericConversionUtils.formatCount(
            loves.toLongOrNull() ?: 0L,
            NumericConversionUtils.FormatTypes.POST_VIDEOS_LIKES_LOVES
        )
        // Uses the default locale, so "12.5" shows as "12.50" or "12,50"; unparsable input gives
        // "0.00".
        revenueText = String.format("%.2f", revenue.toFloatOrNull() ?: 0.0f)
        // showCurrencySymbol takes effect only here, so changing it does nothing until the next
        // call.
        text = if (showCurrencySymbol) {
            "$ $revenueText"
        } else {
            lovesText
        }
    }

    companion object {
        /**
         * 0 means no default style attribute is applied.
         */
        private const val defaultStyle = 0
    }
}
