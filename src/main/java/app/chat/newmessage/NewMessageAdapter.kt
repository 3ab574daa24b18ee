/*
 * RecyclerView adapter that shows suggested users as rows that can be toggled into a selection,
 * diffed by SuggestionDiffCallback. Each bind fills the name, display name, Glide image, badge and
 * check icon from a Topic, then wires a throttled tap that reports the change to the
 * NewMessageListener. The adapter never changes isSelected itself; it reads it, and asks the
 * listener through isSelectionEnabled whether a new selection may be added.
 */
package app.chat.newmessage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.setThrottledClick
import app.anim.show
import app.gallery.model2.Topic
import com.selrevel.R
import app.ui.binding2.ConversationItemBinding2
import com.bumptech.glide.Glide

class NewMessageAdapter(
    private val listener:NewMessageListener
) : ListAdapter<Topic, RecyclerView.ViewHolder>(SuggestionDiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user=getItem(position)
        // The cast holds because onCreateViewHolder only ever creates MessageViewHolder.
        val root=(holder as MessageViewHolder).binding
        root.apply {
            title.text=user.name
            preview.text=user.displayName
            Glide
                .with(root.root.context)
                .load(user.image)
                .centerCrop()
                .into(image)

            // "blue" shows the verified icon and "gold" the investor icon; any other value hides
            // the badge, so a recycled row drops an earlier user's badge.
            when (user.badge) {
                "blue" -> {
                    badge.show()
                    badge.setImageResource(R.drawable.ic_verified_user)
                }
                "gold" -> {
                    badge.show()
                    badge.setImageResource(R.drawable.ic_investor_user_10x10)
                }
                else -> {
                    badge.hide()
                }
            }

            // Set on every bind so a recycled row never keeps another user's check state.
            val drawable=
                if (user.isSelected)R.drawable.ic_request_check_selected
                else R.drawable.ic_request_check
            check.apply {
                setImageResource(drawable)
            }

            // Deselecting is always allowed, but selecting only when the listener allows it; the
            // check icon is swapped here at once instead of waiting for a new list.
            this.root.setThrottledClick(300) {
                if (user.isSelected) {
                    listener.onUserDeselected(user)
                    check.setImageResource(R.drawable.ic_request_check)
                } else if (listener.isSelectionEnabled()) {
                    listener.onUserSelected(user)
                    check.setImageResource(R.drawable.ic_request_check_selected)
                }
            }
            // The online indicator is always hidden in this list.
            online.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding=ConversationItemBinding2
            .inflate(LayoutInflater.from(parent.context),parent, false)
        return MessageViewHolder(binding)
    }

    inner class MessageViewHolder(val binding: ConversationItemBinding2): RecyclerView.ViewHolder(binding.root)
}
