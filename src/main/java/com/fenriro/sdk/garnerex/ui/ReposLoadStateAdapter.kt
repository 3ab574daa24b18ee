/*
 * Shows a single footer row below a list: a retry button after loading has failed, a progress bar
 * while loading, and nothing when idle. Callers push each new SheetState through setLoadState. It
 * compares the old and new visibility, sends the matching insert, remove or change notification
 * for position 0, and only then stores the state. getItemCount and onBindViewHolder read that
 * stored state. The view holder wires the retry button to the onLoadMore callback given to the
 * adapter.
 */
package com.fenriro.sdk.garnerex.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.garnerex.callbacks.SheetState
import app.ui.ext.setOneFirePerIntervalClickListener
import com.selrevel.R

/**
 * adapter to show "load more" bottom item, so the user will have ability to continue fetching items
 */
internal class ReposLoadStateAdapter(
    private val onLoadMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as Idle, so the adapter begins with zero items.
     */
    private var loadState: SheetState = SheetState.Idle

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ReposLoadStateViewHolder
        when (loadState) {
            is SheetState.Failed -> {
                h.loadMore.isVisible = true
                h.progressBar.isVisible = false
            }
            SheetState.Loading -> {
                h.loadMore.isVisible = false
                h.progressBar.isVisible = true
            }
            SheetState.Idle -> {
                h.loadMore.isVisible = false
                h.progressBar.isVisible = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_load_more, parent, false)
        return ReposLoadStateViewHolder(view, onLoadMore)
    }

    /**
     * Failed and Loading occupy a row; Idle does not.
     */
    private fun isVisibleLoadState(state: SheetState) = state is SheetState.Failed || state is SheetState.Loading

    fun setLoadState(loadState: SheetState) {
        // Equal states send no notification, so repeated calls with the same state are ignored.
        if (this.loadState != loadState) {
            // Visibility is computed before the field is overwritten. For example, Loading to Idle
            // gives true then false, so the row is removed; Idle to Failed inserts it; Loading to
            // Failed only rebinds it.
            val wasLtemVisible = isVisibleLoadState(this.loadState)
            val isItemVisible = isVisibleLoadState(loadState)
            if (wasLtemVisible && !isItemVisible) {
                notifyItemRemoved(0)
            } else if (isItemVisible && !wasLtemVisible) {
                notifyItemInserted(0)
            } else if (wasLtemVisible && isItemVisible) {
                notifyItemChanged(0)
            }
            this.loadState = loadState
        }
    }

    override fun getItemCount(): Int {
        val isLoadStateItem = isVisibleLoadState(loadState)
        return if (isLoadStateItem)
            1
        else
            0
    }

    /**
     * Every row uses the one layout, so its resource id serves as the view type.
     */
    override fun getItemViewType(position: Int) = R.layout.item_load_more

    internal class ReposLoadStateViewHolder(
        containerView: View,
        onLoadMore: () -> Unit
    ) : RecyclerView.ViewHolder(containerView) {
        val loadMore: View = containerView.findViewById(R.id.loadMore)
        val progressBar: View = containerView.findViewById(R.id.progressBar)

        init {
            loadMore.setOneFirePerIntervalClickListener {
                onLoadMore()
            }
        }
    }
}
