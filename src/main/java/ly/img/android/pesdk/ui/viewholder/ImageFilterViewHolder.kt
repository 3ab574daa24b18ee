/*
 * Binds filter entries in a list row: a label, a filter preview and an intensity value that can
 * show only on the selected row. bindData looks up the item's FilterAsset and records in showValue
 * whether its value may appear. setSelectedState reads that flag, and onValueChanged fills the
 * value text from FilterSettings.
 */
package ly.img.android.pesdk.ui.viewholder

import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import com.selrevel.R

import app.ui.panels.layout.FilterListAdapter

import app.editor.sdk.AppContext

import ly.img.android.pesdk.backend.filter.FilterAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.ui.panels.FilterPreviewView
import ly.img.android.pesdk.ui.panels.item.FilterItem

@Keep
open class ImageFilterViewHolder @Keep constructor(v: View) :
    FilterListAdapter.ViewHolder<FilterItem, Void>(v),
    View.OnClickListener {
    private var showValue: Boolean = false
    val contentHolder: View = v.findViewById(R.id.contentHolder)
    val labelTextView: TextView? = v.findViewById(R.id.label)
    val valueTextView: TextView? = v.findViewById(R.id.value)
    val filterPreviewView: FilterPreviewView? = v.findViewById(R.id.filterPreview)

    private val assetConfig: AssetConfig = stateHandler.k(AssetConfig::class.java)

    init {
        contentHolder.setOnClickListener(this)
    }

    override fun bindData(data: FilterItem) {
        labelTextView?.text = data.a
        val asset = assetConfig.getConfigMap(FilterAsset::class.java).r(data.s())
        // With no matching asset, the preview is left as it was.
        if (asset != null) {
            filterPreviewView?.also {
                it.setFilter(asset)
                it.d()
            }
        }

        val valueMapped = assetConfig.getConfigMap(FilterAsset::class.java).r(data.s())
        // Only a FilterAsset.b sets showValue; a missing asset leaves it false.
        showValue = valueMapped is FilterAsset.b
    }

    open fun onValueChanged(filterSettings: FilterSettings) {
        valueTextView?.also {
            // b0() is shown as a percent, e.g. 0.756 becomes 76.
            it.text = AppContext.getAppResource().getString(
                R.string.pesdk_filter_text_intensityValue,
                Math.round(filterSettings.b0() * 100)
            )
        }
    }

    override fun onClick(v: View) {
        dispatchSelection()
        dispatchOnItemClick()
    }

    override fun setSelectedState(selected: Boolean) {
        valueTextView?.let {
            // The value appears only when the row is selected and showValue is true. INVISIBLE
            // keeps its space either way.
            it.visibility = if (selected && showValue) View.VISIBLE else View.INVISIBLE
        }

        contentHolder.isSelected = selected
    }
}
