/*
 * Lists aspect-ratio choices wrapped in CheckableData for a RecyclerView, diffed by
 * TrimmerItemDiff. Each row shows an icon picked by the EditorAspectSettings subtype and draws a
 * border when checked. The row also stores its settings in the parent view's tag. The click
 * listener is set once per holder and reads that tag, so a click reports whichever item is bound
 * at that moment.
 */
package com.fenriro.sdk.veui.ui.trimmer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.observers.TrimmerItemDiff
import app.media.util.CheckableData
import app.ui.ext.BaseViewHolder
import app.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.core.ui.widget.BorderedImageView
import com.fenriro.sdk.ve.data.EditorAspectSettings
import com.fenriro.sdk.ve.data.aspect.AspectSettings
import com.selrevel.R

class AspectSettingsAdapter(
    private val onSettingsClicked: (AspectSettings) -> Unit
) : ListAdapter<CheckableData<AspectSettings>, RecyclerView.ViewHolder>(TrimmerItemDiff) {
    /**
     * The cast holds because onCreateViewHolder only creates AspectViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<CheckableData<AspectSettings>>).bind(getItem(position))
    }

    init {
        // Needs getItemId below to return a consistent id per item.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AspectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_aspect_settings, parent, false))

    /**
     * The id comes from the whole item's hashCode, so items with equal hashes share an id, and the
     * id changes whenever the item's hash changes.
     */
    override fun getItemId(position: Int): Long =
        getItem(position).hashCode().toLong()

    inner class AspectViewHolder(
        itemView: View
    ) : BaseViewHolder<CheckableData<AspectSettings>>(itemView) {
        init {
            // Attached once when the holder is created, not on each bind. A tag that is not
            // AspectSettings, such as before the first bind, makes the click do nothing.
            itemView.findViewById<LinearLayout>(R.id.aspectSettingsParent)
                .setOneFirePerIntervalClickListener {
                    (it.tag as? AspectSettings)?.let(onSettingsClicked)
                }
        }

        override fun bind(data: CheckableData<AspectSettings>) {
            // Both the border and the activated state follow the checked flag.
            itemView.findViewById<BorderedImageView>(R.id.aspectSettingsImage).drawBorder = data.checked
            itemView.findViewById<BorderedImageView>(R.id.aspectSettingsImage).isActivated = data.checked
            (data.data as? EditorAspectSettings)
                ?.let {
                    // Only EditorAspectSettings values set an icon; any other AspectSettings
                    // leaves the image as it was. The when is used as an argument, so it must be
                    // exhaustive, and a new subtype must be listed here.
                    itemView.findViewById<BorderedImageView>(R.id.aspectSettingsImage)
                        .setImageResource(
                            when (it) {
                                is EditorAspectSettings.Original -> R.drawable.ic_aspect_original
                                is EditorAspectSettings.Free -> R.drawable.ic_aspects_free
                                is EditorAspectSettings._16_9 -> R.drawable.ic_aspect_16_9
                                is EditorAspectSettings._4_3 -> R.drawable.ic_aspect_4_3
                                is EditorAspectSettings._4_5 -> R.drawable.ic_aspect_4_5
                                is EditorAspectSettings._9_16 -> R.drawable.ic_aspect_9_16
                            }
                        )
                }
            // The description is hidden on every bind, whatever the item.
            itemView.findViewById<TextView>(R.id.aspectSettingsDescription).visibility = View.GONE
            // This tag is what the init click listener reads to find the clicked settings.
            itemView.findViewById<LinearLayout>(R.id.aspectSettingsParent).tag = data.data
        }
    }
}
