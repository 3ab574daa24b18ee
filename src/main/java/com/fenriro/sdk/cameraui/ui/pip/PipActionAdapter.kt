/*
 * Shows the actions of a picture-in-picture layout as a list of icon-and-title tiles and reports a
 * tapped action to the onActionClicked callback. Each ToggleOption2 is diffed with
 * CameraItemDiff.ITEM_CALLBACK. A holder stores its current option in the view tag when bound, and
 * the click listener it sets once at creation reads that tag back.
 */
package com.fenriro.sdk.cameraui.ui.pip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.camera.controls.ToggleOption2
import app.camera.ui.diff.CameraItemDiff
import app.ui.ext.BaseViewHolder
import app.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.selrevel.R

internal class PipActionAdapter(
    private val onActionClicked: (ToggleOption2) -> Unit
) : ListAdapter<ToggleOption2, RecyclerView.ViewHolder>(CameraItemDiff.ITEM_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_pip_action, parent, false)
        return ActionViewHolder(layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(getItem(position))
    }

    /**
     * The id comes from the item's hashCode, so equal options get the same stable id.
     */
    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    init {
        setHasStableIds(true)
    }

    private inner class ActionViewHolder(
        view: View
    ) : BaseViewHolder<Any>(view) {

        /**
         * The root of item_pip_action must be a TitledImageView, or this cast throws.
         */
        private val actionView: TitledImageView = view as TitledImageView

        init {
            // This runs once per holder, so the option is read from the tag and a recycled holder
            // reports the item it is bound to now.
            actionView.setOneFirePerIntervalClickListener {
                (it.tag as? ToggleOption2)
                    ?.let { option -> onActionClicked(option) }
            }
        }

        override fun bind(data: Any) {
            val option = (data as ToggleOption2)
            actionView.setImageResource(option.iconRes)
            actionView.setDescription(actionView.context.getString(option.titleRes))
            actionView.tag = option
        }

    }

}
