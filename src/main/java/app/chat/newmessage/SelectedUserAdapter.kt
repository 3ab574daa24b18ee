/*
 * Adapter for the row of users already chosen, diffed by MessageDiffCallback. Each bind sets the
 * name, resets the background to the unselected drawable with the close button hidden, and hands
 * clicks to two listener classes: the background listener gets the holder, and the close-button
 * listener gets this adapter and the bound user.
 */
package app.chat.newmessage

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
import app.gallery.model2.Topic
import com.selrevel.R

class SelectedUserAdapter(
    val listener:NewMessageListener
) : ListAdapter<Topic, RecyclerView.ViewHolder>(MessageDiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val user=getItem(position)

        // The cast holds since onCreateViewHolder only creates SelectedUserViewHolder.
        with((holder as SelectedUserViewHolder)) {
            username.text=user.name

            background.apply {
                // The tag keeps the id of the current background drawable on the view itself.
                tag=R.drawable.unselected_user_item
                if (tag == R.drawable.unselected_user_item) {
                    setBackgroundResource(R.drawable.unselected_user_item)
                    closeButton.hide()
                }
                else {
                    setBackgroundResource(R.drawable.selected_user_item)
                    closeButton.show()
                }

                setOnClickListener(UserSelectionClickListener(this@with))

            }

            // The listeners are set again on every bind, so a recycled row acts on its current
            // user.
            closeButton.setOnClickListener(UserItemClickListener(this@SelectedUserAdapter, user))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.selected_user_item, parent, false)
        return SelectedUserViewHolder(itemView)
    }

    /**
     * The views are looked up once per holder when it is created, so binding needs no repeated
     * findViewById calls.
     */
    class SelectedUserViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        val background: ConstraintLayout = itemView.findViewById(R.id.background)
        val username: TextView = itemView.findViewById(R.id.username)
        val closeButton: ImageView = itemView.findViewById(R.id.close)
    }
}
