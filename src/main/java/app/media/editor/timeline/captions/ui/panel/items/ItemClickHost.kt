/*
 * Adapter for the caption language list. Rows are matched by the identity of their language
 * object, and a change in selection alone is sent as a payload so only the checkbox is updated.
 * Views are bound by hand, and the exception names the first missing id.
 */
package app.media.editor.timeline.captions.ui.panel.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.captions.model.CaptionsLanguageSelectionItem
import captions.databinding.CheckableItemBinding
import com.selrevel.R

/**
 * One checkable row per CaptionsLanguageSelectionItem; a row tap reports its item through onItemSelected.
 */
class ItemClickHost(val onItemSelected: (CaptionsLanguageSelectionItem) -> Unit) :
    ListAdapter<CaptionsLanguageSelectionItem, ItemClickHost.LanguageViewHolder>(LanguageDiffCallback()) {

    class LanguageDiffCallback : DiffUtil.ItemCallback<CaptionsLanguageSelectionItem>() {

        override fun areContentsTheSame(
            oldItem: CaptionsLanguageSelectionItem,
            newItem: CaptionsLanguageSelectionItem,
        ): Boolean = oldItem == newItem

        /**
         * Reference equality: two items share a row only when they hold the very same language
         * instance, not merely an equal one.
         */
        override fun areItemsTheSame(
            oldItem: CaptionsLanguageSelectionItem,
            newItem: CaptionsLanguageSelectionItem,
        ): Boolean = oldItem.captionsLanguage === newItem.captionsLanguage

        /**
         * Null for any change other than selection, which makes the adapter rebind the row with an
         * empty payload list, that is, fully.
         */
        override fun getChangePayload(
            oldItem: CaptionsLanguageSelectionItem,
            newItem: CaptionsLanguageSelectionItem,
        ): Any? = if (oldItem.isSelected != newItem.isSelected) true else null
    }

    inner class LanguageViewHolder(val binding: CheckableItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.captions_language_list_item, parent, false)
        /**
         * Tracks the id being looked up, so the thrown message names the first required view that
         * is missing.
         */
        var missingId = R.id.checkBox
        val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
        if (checkBox != null) {
            missingId = R.id.languageTV
            val languageText = view.findViewById<TextView>(R.id.languageTV)
            if (languageText != null) {
                return LanguageViewHolder(
                    CheckableItemBinding(view as ConstraintLayout, checkBox, languageText)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.let { b ->
            b.optionTitle.setText(item.captionsLanguage.labelResId)
            b.checkBox.isChecked = item.isSelected
            // A new listener is built with this adapter and the bound item on every full bind.
            b.rootView.setOnClickListener(ItemClickListener(this, item))
        }
    }

    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Empty payloads mean a full rebind, which the base implementation routes to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only a true first payload is acted on, and it touches just the checkbox; the title
            // is left as it was.
            when (payloads[0]) {
                true -> {
                    holder.binding.checkBox.isChecked = getItem(position).isSelected
                }
            }
        }
    }
}
