/*
 * Binds crop-mask entries in a list row: a label and a mask preview view. Taps on the content
 * holder dispatch selection and then an item click. The adapter base class calls bindData to fill
 * the row, createAsyncData to build a bitmap sized by screen density, and setSelectedState to
 * mirror selection onto the content holder.
 */
package ly.img.android.pesdk.ui.viewholder

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep

import com.selrevel.R

import app.ui.panels.layout.FilterListAdapter

import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.ui.panels.item.CropAspectItem
import ly.img.android.pesdk.ui.panels.item.CropMaskItem
import ly.img.android.pesdk.ui.view.CropMaskView

import common.util.LazyUtils

@Keep
open class CropMaskViewHolder @Keep constructor(v: View) :
    FilterListAdapter.ViewHolder<CropAspectItem, Bitmap>(v),
    View.OnClickListener {
    val contentHolder: View = v.findViewById<View>(R.id.contentHolder).also {
        it.setOnClickListener(this)
    }
    private val textView = v.findViewById<TextView>(R.id.label)
    private val maskImage =  v.findViewById<CropMaskView?>(R.id.aspectImage)

    private val assetConfig: AssetConfig = stateHandler.k(AssetConfig::class.java)
    private val cropAspectAssets = assetConfig.getConfigMap(CropAspectAsset::class.java)

    private var currentItemData: CropAspectItem? = null

    override fun bindData(rawItem: CropAspectItem) {
        currentItemData = rawItem
        // Items that are not a CropMaskItem leave item null, so the label text is cleared.
        val item = rawItem as? CropMaskItem
        textView?.text = item?.t(cropAspectAssets)
        maskImage?.visibility = View.VISIBLE
    }

    override fun createAsyncData(item: CropAspectItem?): Bitmap? {
        // The base size of 64 is scaled by uiDensity before roundToInt, e.g. 64 × 2.75 = 176. A
        // null item yields a null bitmap.
        return item?.h(LazyUtils.roundToInt(64 * uiDensity))
    }

    override fun onClick(v: View) {
        dispatchSelection()
        dispatchOnItemClick()
    }

    override fun setSelectedState(selected: Boolean) {
        contentHolder.isSelected = selected
    }
}
