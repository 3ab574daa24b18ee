/*
 * Binds crop-aspect entries in a list row, showing either an icon or an aspect-ratio preview
 * depending on the item's l() flag. bindData sets the label and the preview. createAsyncData
 * builds an icon bitmap only for items where l() is false, and the two-argument bindData puts that
 * bitmap in the icon view. When the row is already selected, a tap advances a toggle item to its
 * next aspect. Every tap then dispatches selection and the item click.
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
import ly.img.android.pesdk.ui.panels.item.ToggleAspectItem
import ly.img.android.pesdk.ui.view.CropAspectView
import ly.img.android.pesdk.ui.widgets.ImageSourceView

import common.util.LazyUtils

@Keep
open class CropViewHolder @Keep constructor(v: View) :
    FilterListAdapter.ViewHolder<CropAspectItem, Bitmap>(v),
    View.OnClickListener {
    val contentHolder: View = v.findViewById<View>(R.id.contentHolder).also {
        it.setOnClickListener(this)
    }
    private val textView = v.findViewById<TextView>(R.id.label)
    private val iconView = v.findViewById<ImageSourceView?>(R.id.icon)
    private val aspectImage =  v.findViewById<CropAspectView?>(R.id.aspectImage)

    private val assetConfig: AssetConfig = stateHandler.k(AssetConfig::class.java)
    private val cropAspectAssets = assetConfig.getConfigMap(CropAspectAsset::class.java)

    private var currentItemData: CropAspectItem? = null

    override fun onClick(v: View) {
        // Clicking an already selected toggle item switches to its next aspect
        if (contentHolder.isSelected) {
            (currentItemData as? ToggleAspectItem)?.let {
                // The remainder wraps the index, so with three entries g goes 0, 1, 2, 0.
                it.g = (it.g + 1) % it.e.size
                dispatchInvalidate()
            }
        }

        dispatchSelection()
        dispatchOnItemClick()
    }

    override fun bindData(rawItem: CropAspectItem) {
        currentItemData = rawItem
        textView?.text = rawItem.t(cropAspectAssets)

        if (rawItem.l()) {
            iconView?.setImageSource(rawItem.k())
            // INVISIBLE rather than GONE keeps the view's space, so the row layout does not shift.
            aspectImage?.visibility = View.INVISIBLE
        } else {
            aspectImage?.also {
                // A null result falls back to CropAspectAsset.l.
                val aspect = (rawItem.r(cropAspectAssets) ?: CropAspectAsset.l)
                if (aspect.i()) {
                    it.visibility = View.INVISIBLE
                } else {
                    // When i() is false, h() must be non-null, since !! throws otherwise.
                    it.setAspect(aspect.h()!!.toFloat())
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun bindData(item: CropAspectItem, bitmap: Bitmap) {
        iconView?.setImageBitmap(bitmap)
    }

    override fun createAsyncData(item: CropAspectItem): Bitmap? {
        // Items with l() true get no bitmap; their icon comes from the image source set in
        // bindData.
        return if(!item.l()) {
            item.h(LazyUtils.roundToInt(64 * uiDensity))
        } else null
    }

    override fun setSelectedState(selected: Boolean) {
        contentHolder.isSelected = selected
    }
}
