/*
 * Feeds a RecyclerView with timeline editor action buttons and hides TEXT-category actions unless
 * show-all is on. The full list lives in _buttons. Any change through the buttons setter,
 * updateEnabledActions, setCaptionsEnabled or setShowAllActions recomputes visibleButtons and
 * redraws every row. Each bound row keeps its button in the view tag. The shared onClick reads
 * that tag back, and it ignores clicks while actionsEnabled is false or within 300 ms of the last
 * accepted click.
 */
package com.fenriro.android.sdk.ve.timeline

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.BaseViewHolder
import app.ui.ext.setOneFirePerIntervalClickListener
import app.ui.anim.FunctionRunnable
import app.ui.anim.resolveAttrResourceId
import app.timeline.editor.action.TimelineEffectEditorActionButton as EditorActionButton
import com.fenriro.android.sdk.ve.timeline.domain.TimelineEffectEditorAction
import com.fenriro.android.sdk.ve.timeline.`object`.data.ObjectEffectTimelineEditorAction

class ActionButtonsAdapter(
    buttons: List<EditorActionButton>,
    private val onActionClick: (TimelineEffectEditorAction) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds every button, hidden ones included. visibleButtons is always derived from this list.
     */
    private var _buttons: List<EditorActionButton> = emptyList()

    //only one click in 300 millis allowed
    private var clickAllowed = true
    /**
     * While false, TEXT actions are filtered out of visibleButtons.
     */
    private var showAllActions = false
    /** Clicks are ignored while false (the music editor turns them off while recording). */
    var actionsEnabled = true
    /**
     * Adapter positions index into this list, and only updateVisibleButtons rebuilds it.
     */
    private var visibleButtons: List<EditorActionButton> = emptyList()

    /**
     * The tag is set in bind, so a view that has not been bound yet gives null and its click is
     * ignored.
     */
    private val onClick: (View) -> Unit = { view ->
        val btn = view.tag as? EditorActionButton
        if (btn != null && clickAllowed && actionsEnabled) {
            // The gate closes before the callback runs, so a click that arrives during
            // onActionClick is blocked as well.
            delayClickEvents(view.handler)
            onActionClick(btn.action)
        }
    }

    init {
        // Builds the first visible list so that getItemCount is right before any setter is called.
        _buttons = buttons; updateVisibleButtons()
    }

    private fun delayClickEvents(handler: Handler) {
        clickAllowed = false
        // Reopens the gate 300 ms later, on the thread of the clicked view's handler.
        handler.postDelayed(FunctionRunnable { clickAllowed = true }, 300L)
    }

    private fun updateVisibleButtons() {
        visibleButtons = if (showAllActions) {
            _buttons
        } else {
            // Filtering keeps the original order of the buttons.
            _buttons.filter { it.action.category != TimelineEffectEditorAction.Category.TEXT }
        }
        // Full refresh with no per-item notifications, so every update redraws all rows.
        notifyDataSetChanged()
    }

    /**
     * Only TEXT buttons change, and each one ends up enabled exactly when its action is in the
     * list. An empty list disables all TEXT buttons and leaves the others as they were.
     */
    fun updateEnabledActions(enabledButtonActions: List<TimelineEffectEditorAction>) {
        val buttons = this._buttons
        // The assignment goes through the setter, not _buttons, so the visible list and the view
        // are refreshed.
        this.buttons = buttons.map {
            val action = it.action
            when (action.category) {
                TimelineEffectEditorAction.Category.TEXT -> it.copy(isEnabled = enabledButtonActions.contains(action))
                else -> it
            }
        }
    }

    fun setCaptionsEnabled(isEnabled: Boolean) {
        val buttons = this._buttons
        this.buttons = buttons.map {
            val action = it.action
            when {
                // This check runs first, so NewCaptions stays enabled even when isEnabled is
                // false, whatever its category.
                action is ObjectEffectTimelineEditorAction.NewCaptions -> it.copy(
                    isEnabled = true
                )
                action.category == TimelineEffectEditorAction.Category.VIDEO -> it.copy(isEnabled = isEnabled)
                else -> it
            }
        }
    }

    fun setShowAllActions(showAll: Boolean) {
        showAllActions = showAll
        updateVisibleButtons()
    }

    /**
     * Replacing the list also recomputes the visible subset.
     */
    var buttons: List<EditorActionButton>
        get() = _buttons
        set(value) {
            _buttons = value
            updateVisibleButtons()
        }

    override fun getItemCount(): Int = visibleButtons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.selrevel.R.layout.view_holder_action_button, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(visibleButtons[position])
    }

    private inner class ViewHolder(itemView: View) : BaseViewHolder<EditorActionButton>(itemView) {

        // Views looked up by id, kept for reuse
        private val viewCache: MutableMap<Int, View?> = mutableMapOf()

        init {
            // The listener is attached once per holder and reads the current tag, so a reused
            // holder needs no new listener.
            itemView.setOneFirePerIntervalClickListener(onClick = onClick)
        }

        override fun bind(data: EditorActionButton) {
            findCachedView<ImageView>(com.selrevel.R.id.actionBtnIconView)
                .setImageResource(itemView.context.resolveAttrResourceId(data.action.iconResId))
            findCachedView<AppCompatTextView>(com.selrevel.R.id.actionBtnTextView).text =
                itemView.context.getString(data.action.nameResId)
            // Other categories are always enabled and leave isActivated as the view last had it.
            when (data.action.category) {
                // ADD_AUDIO is always shown enabled and activated, whatever its isEnabled says.
                TimelineEffectEditorAction.Category.ADD_AUDIO -> {
                    itemView.isEnabled = true
                    itemView.isActivated = true
                }
                TimelineEffectEditorAction.Category.TEXT -> {
                    // Activated follows enabled, so disabled TEXT and VIDEO buttons also lose the
                    // activated look.
                    itemView.isEnabled = data.isEnabled
                    itemView.isActivated = data.isEnabled
                }
                TimelineEffectEditorAction.Category.VIDEO -> {
                    itemView.isEnabled = data.isEnabled
                    itemView.isActivated = data.isEnabled
                }
                else -> {
                    itemView.isEnabled = true
                }
            }
            // The tag is set last, so onClick sees the button from the latest bind.
            itemView.tag = data
        }

        private fun <T : View> findCachedView(viewId: Int): T {
            // Each id is looked up with findViewById once per holder, and later binds reuse the
            // cached view.
            return viewCache.getOrPut(viewId) { itemView.findViewById(viewId) } as T
        }
    }

}
