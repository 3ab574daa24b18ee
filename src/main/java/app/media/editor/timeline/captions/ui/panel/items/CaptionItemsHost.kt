/*
 * Adapter for the caption editing list, one row per CheckableData item, each with editable text
 * and a play button. Rows are matched by start and end time, and checked or playing changes travel
 * as a two-flag payload so merged updates can refresh only focus styling or only the play icon.
 * Typed text is stored in editedTexts per caption, so a rebound row shows the edit rather than the
 * original text.
 */
package app.media.editor.timeline.captions.ui.panel.items

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.captions.CaptionsData
import app.captions.model.CaptionsEditingData
import app.media.util.CheckableData
import app.task.UntaggedTextWatcher
import captions.databinding.EditTextBinding
import com.selrevel.R

class CaptionItemsHost(
    val onItemSelected: (CaptionsEditingData) -> Unit,
    val onPlayCaption: () -> Unit,
) : ListAdapter<CheckableData<CaptionsEditingData>, CaptionItemsHost.EditingViewHolder>(EditingDiffCallback()) {

    /**
     * Filled by each row's watcher and read at full bind, so an edit outlives row recycling; this
     * class only adds entries and never removes them.
     */
    val editedTexts = mutableMapOf<CaptionsData, String>()

    class EditingDiffCallback : DiffUtil.ItemCallback<CheckableData<CaptionsEditingData>>() {
        override fun areItemsTheSame(
            oldItem: CheckableData<CaptionsEditingData>,
            newItem: CheckableData<CaptionsEditingData>,
        ): Boolean {
            // Text is not compared, so a caption whose text changes but whose start and end times
            // stay the same keeps its row.
            return oldItem.data.captionsData.run {
                endTime == newItem.data.captionsData.endTime && startTime == newItem.data.captionsData.startTime
            }
        }

        override fun areContentsTheSame(
            oldItem: CheckableData<CaptionsEditingData>,
            newItem: CheckableData<CaptionsEditingData>,
        ): Boolean = oldItem == newItem

        // Payload: [checked state changed, playing state changed]
        override fun getChangePayload(
            oldItem: CheckableData<CaptionsEditingData>,
            newItem: CheckableData<CaptionsEditingData>,
        ): Any? {
            // Checked wins: when both checked and playing change, the payload is [true, false] and
            // a partial bind refreshes focus but not the icon.
            return if (oldItem.checked != newItem.checked) {
                listOf(true, false)
            } else if (oldItem.data.isPlaying != newItem.data.isPlaying) {
                listOf(false, true)
            } else {
                // A payload is returned even when neither flag changed, so the partial-bind path
                // can meet all-false lists.
                listOf(false, false)
            }
        }
    }

    inner class EditingViewHolder(val binding: EditTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /** The text watcher added at the last bind, which saves typing for the caption bound then. */
        var textWatcher: TextWatcher? = null

        /**
         * False clears focus and hides the keyboard; true requests focus and puts the cursor after
         * the last character. Both cases then set touch focusability, play button visibility,
         * background and text color.
         */
        fun setFocused(value: Boolean) {
            when (value) {
                false -> {
                    binding.captionsSegment.clearFocus()
                    (binding.root.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager).run {
                        hideSoftInputFromWindow(binding.captionsSegment.windowToken, 0)
                    }
                }

                else -> {
                    binding.captionsSegment.run {
                        requestFocus()
                        setSelection(text.length)
                    }
                }
            }
            // Set after the focus change, so an unchecked row cannot regain focus from a touch.
            binding.captionsSegment.isFocusableInTouchMode = value
            binding.playButton.visibility = if (value) View.VISIBLE else View.GONE
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (value) R.color.tuna else R.color.transparent
                )
            )
            binding.captionsSegment.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (value) R.color.white else R.color.white_a50
                )
            )
        }
    }

    /**
     * Views are looked up by hand; missingId tracks the id being tried, so the exception names the
     * first required view that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.captions_editing_list_item, parent, false)
        var missingId = R.id.captionsSegment
        val captionsSegment = view.findViewById<EditText>(R.id.captionsSegment)
        if (captionsSegment != null) {
            missingId = R.id.playButton
            val playButton = view.findViewById<ImageView>(R.id.playButton)
            if (playButton != null) {
                return EditingViewHolder(
                    EditTextBinding(view as ConstraintLayout, captionsSegment, playButton)
                )
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: EditingViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            captionsSegment.run {
                // An edit wins over the caption's own text even when it is empty, since the key is
                // checked rather than the value. The chosen text is held in the tag while setText
                // runs, then the tag is cleared.
                tag = if (editedTexts.containsKey(item.data.captionsData)) {
                    editedTexts[item.data.captionsData]
                } else {
                    item.data.captionsData.text
                }
                setText(tag as? String)
                tag = null
                // Remember the user's edit so it survives rebinding; the watcher of the caption
                // this row showed before is taken off, so typing saves to this caption alone
                removeTextChangedListener(holder.textWatcher)
                addTextChangedListener(
                    UntaggedTextWatcher(this) { text ->
                        editedTexts[item.data.captionsData] = text.toString()
                    }.also { holder.textWatcher = it }
                )
            }
            // Focus styling follows the item's checked flag on every full bind.
            holder.setFocused(item.checked)
            playButton.setImageResource(if (item.data.isPlaying) R.drawable.ic_captions_stop_small else R.drawable.ic_captions_play_small)
            root.setOnClickListener(ItemInvokeListener(this@CaptionItemsHost, item))
            captionsSegment.setOnClickListener(ItemSelectListener(this@CaptionItemsHost, item))
            playButton.setOnClickListener(ButtonInvokeListener(this@CaptionItemsHost))
        }
    }

    /**
     * With fewer than two payloads the base implementation runs, which does a full bind. With two
     * or more, each flag is OR-ed across them: [[true,false],[false,true]] refreshes both focus
     * and icon.
     */
    override fun onBindViewHolder(
        holder: EditingViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.size < 2) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (payloads.any { (it as? List<*>)?.getOrNull(0) == true }) {
                holder.setFocused(getItem(position).checked)
            }
            if (payloads.any { (it as? List<*>)?.getOrNull(1) == true }) {
                getItem(position).data.run {
                    holder.binding.playButton.setImageResource(
                        if (isPlaying) R.drawable.ic_captions_stop_small
                        else R.drawable.ic_captions_play_small
                    )
                }
            }
        }
    }

}
