/*
 * Shows conversations as selectable user chips in a RecyclerView and sends close-button clicks to
 * the supplied ConversationClickListener2. Lists go in through submitConversations, which hands
 * them to ListAdapter for diffing with ConversationDiffCallback. Each bind fills the name, sets
 * the chip background and close button, and attaches fresh click listeners tied to that row.
 */
package app.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.show
import com.selrevel.R
import com.selrevel.model.ItemConversation

class ConversationListAdapter(
    val callbacks: ConversationClickListener2
) : ListAdapter<ItemConversation, RecyclerView.ViewHolder>(
    ConversationDiffCallback
) {

    class ConversationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val backgroundLayout: ConstraintLayout = itemView.findViewById(R.id.background)
        val usernameView: TextView = itemView.findViewById(R.id.username)
        val closeButton: ImageView = itemView.findViewById(R.id.close)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.selected_user_item, parent, false)


        return ConversationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ConversationViewHolder. Any other
        // holder type would throw ClassCastException here.
        val viewHolder = holder as ConversationViewHolder
        val conversation = getItem(position)
        viewHolder.usernameView.text = conversation.name
        // The background's tag is reset on every bind, so a recycled row does not keep the
        // previous item's tag value.
        viewHolder.backgroundLayout.tag = R.drawable.unselected_user_item
        if (viewHolder.backgroundLayout.tag == R.drawable.unselected_user_item) {
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.unselected_user_item)
            viewHolder.closeButton.hide()
        } else {
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.selected_user_item)
            viewHolder.closeButton.show()
        }
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // row's handler.
        viewHolder.backgroundLayout.setOnClickListener(UserItemToggleListener(viewHolder))
        // Captures the conversation bound at this moment together with the adapter.
        viewHolder.closeButton.setOnClickListener(ConversationClickListener(this, conversation))
    }

    /**
     * ListAdapter computes the diff off the main thread and then applies it, so the shown rows
     * update after this call returns.
     */
    fun submitConversations(items: List<ItemConversation>) {
        submitList(items)
    }
}
