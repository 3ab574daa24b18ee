/*
 * Lists the picture-in-picture layouts as selectable tiles, each with an image and a caption, and
 * reports a tapped layout to onLayoutClicked. Items are CheckableData that wrap a PipLayout; the
 * checked flag draws a border around the image. Each holder caches its child views by id. It sets
 * the parent's click listener once and puts the bound PipLayout in that view's tag, so clicks
 * report the current item.
 */
package com.fenriro.sdk.cameraui.ui.pip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.camera.controls.PipLayout
import app.camera.ui.diff.LutItemDiff
import app.ui.ext.BaseViewHolder
import app.ui.ext.setOneFirePerIntervalClickListener
import app.media.util.CheckableData
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.selrevel.R

internal class PipLayoutAdapter(
    private val onLayoutClicked: (PipLayout) -> Unit
) : ListAdapter<CheckableData<*>, RecyclerView.ViewHolder>(LutItemDiff.ITEM_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_pip_layout, parent, false)
        return ActionViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(getItem(position))
    }

    /**
     * The id comes from the CheckableData hashCode, so a change to checked or to the wrapped
     * layout can change the id.
     */
    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    init {
        setHasStableIds(true)
    }

    private inner class ActionViewHolder(
        view: View
    ) : BaseViewHolder<Any>(view) {

        // Must be initialized before the init block below looks views up
        private val viewCache = mutableMapOf<Int, View>()

        init {
            // The listener reads the tag that bind sets, so a click before the first bind sends no
            // callback.
            findCachedView<LinearLayout>(R.id.pipLayoutSettingParent)
                .setOneFirePerIntervalClickListener {
                    (it.tag as? PipLayout)
                        ?.let { option -> onLayoutClicked(option) }
                }
        }

        /**
         * The first lookup of an id searches itemView, and later lookups return the cached view.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : View> findCachedView(id: Int): T =
            viewCache.getOrPut(id) { itemView.findViewById<T>(id) } as T

        override fun bind(data: Any) {
            (data as CheckableData<*>).also {
                // Every item's data must be a PipLayout, or this cast throws.
                val layout = it.data as PipLayout
                findCachedView<BorderedImageView>(R.id.pipLayoutSettingImage).apply {
                    drawBorder = data.checked
                    setImageResource(layout.iconRes)
                }
                findCachedView<TextView>(R.id.pipLayoutSettingDescription)
                    .setText(layout.layoutId)
                // The tag is updated on every bind, so a recycled holder reports its new layout.
                findCachedView<LinearLayout>(R.id.pipLayoutSettingParent).tag = layout
            }
        }

    }

}
