/*
 * Adapts a list of editor action buttons to a RecyclerView. setButtons stores the full list and
 * updateVisibleButtons derives the shown subset from showAll. Each ButtonViewHolder draws one
 * button and keeps it in its view tag, where one shared, debounced click listener reads it and
 * passes the action to onActionClick. The update methods rebuild the list from copies and go back
 * through setButtons.
 */
package com.fenriro.sdk.veui.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenriro.sdk.core.ui.ClickInterval
import com.fenriro.sdk.core.ui.ext.setOneFirePerIntervalClickListener
import com.fenriro.sdk.veui.data.`object`.ObjectEffectTimelineEditorAction
import com.fenriro.sdk.veui.domain.TimelineEffectEditorAction
import com.selrevel.R
import unnamed.ActionButton
import unnamed.BindingViewHolder
import unnamed.ThemeResources
import unnamed.ViewHolderActionButtonBinding

internal class ActionButtonsAdapter(buttons : List<ActionButton>,
                                         private val onActionClick: (TimelineEffectEditorAction) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var allButtons: List<ActionButton> = emptyList()
    var visibleButtons: List<ActionButton> = emptyList()
    var showAll = false

    private var clickEnabled = true

    /**
     * Lazy and shared, so every holder uses one listener and one clickEnabled gate; a tap on any
     * button blocks taps on all buttons for 300 ms, and views without an ActionButton tag are
     * ignored.
     */
    private val clickListener by lazy {
        { view: View ->
            val item = view.tag as? ActionButton

            if (item != null && clickEnabled) {
                view.handler.apply {
                    // Cleared before onActionClick runs, so a repeat tap during the callback is
                    // dropped; the posted runnable reopens the gate.
                    clickEnabled = false
                    postDelayed({
                        clickEnabled = true
                    }, 300)
                }
                onActionClick(item.action)
            }
            Unit
        }
    }

    /**
     * Runs after the fields above are set, so with showAll still false the first visible list
     * leaves out type-2 buttons.
     */
    init {
        setButtons(buttons)
    }

    private fun updateVisibleButtons() {
        visibleButtons = if (showAll) {
            allButtons
        } else {
            allButtons.filter {
                /** показываем все кнопки, тип которых не 2 */
                it.action.type != 2
            }
        }
        // The list is replaced wholesale, so every item is rebound rather than diffed.
        notifyDataSetChanged()
    }

    fun setButtons(value: List<ActionButton>) {
        allButtons = value
        updateVisibleButtons()
    }

    /**
     * Only type-2 buttons change: each is enabled exactly when an equal action is in
     * enabledButtonActions, so an empty list disables every type-2 button.
     */
    fun updateEnabledActions(enabledButtonActions: List<TimelineEffectEditorAction>) {
        setButtons(allButtons.map {
            val buttonType = it.action
            when (buttonType.type) {
                2 -> it.copy(
                    enabled = enabledButtonActions.contains(buttonType)
                )
                else -> it.copy(
                    enabled = it.enabled
                )
            }
        })
    }

    /**
     * NewCaptions buttons always end up enabled, type-1 buttons take the argument and the rest
     * keep their flag; setAllEnabled(false) greys out type-1 buttons but leaves NewCaptions
     * usable.
     */
    fun setAllEnabled(enabled : Boolean) {
        setButtons(allButtons.map {
            when (it.action) {
                is ObjectEffectTimelineEditorAction.NewCaptions -> it.copy(
                    enabled = true
                )
                else -> it.copy(
                    enabled = if (it.action.type == 1) enabled else it.enabled
                )
            }
        })
    }

    override fun getItemCount() = visibleButtons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ButtonViewHolder).bind(visibleButtons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val infl = LayoutInflater.from(parent.context)
        val view = infl.inflate(R.layout.view_holder_action_button, parent, false)
        val binding = ViewHolderActionButtonBinding.bind(view)
        return ButtonViewHolder(binding)
    }

     internal inner class ButtonViewHolder(private val binding: ViewHolderActionButtonBinding) :
        BindingViewHolder<ActionButton>(binding.root) {

        init {
            binding.root.setOneFirePerIntervalClickListener(
                ClickInterval.NORMAL,
                clickListener
            )
        }

        override fun bind(data: ActionButton) {
            binding.actionBtnIconView.setImageResource(
                ThemeResources.resolveResourceId(containerView.context,
                    data.action.iconAttr)
            )
            binding.actionBtnTextView.text = itemView.context.getString(
                data.action.titleRes
            )
            // Types 1 and 2 mirror their enabled flag in both view states, type 3 is always
            // enabled and activated, and other types keep whatever state the reused view had.
            when (data.action.type) {
                2,
                1 -> {
                    itemView.isEnabled = data.enabled
                    itemView.isActivated = data.enabled
                }

                3 -> {
                    itemView.isEnabled = true
                    itemView.isActivated = true
                }
            }
            // The click listener reads this tag, so it always gets the button bound here last.
            itemView.tag = data
        }
    }
}
