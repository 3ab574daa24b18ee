/*
 * Lists phone contacts, each with an Invite or Cancel control, and filters them by name through
 * Android's Filter. allContacts keeps the full list and displayedContacts holds what is shown.
 * Both start as the same list, and publishResults swaps displayedContacts for the filter result
 * before a full redraw. The sent state lives on each Contact in isSent: the click listeners flip
 * it and update the row directly. Later binds and filters show the same state because every list
 * holds the same Contact objects. InviteListener receives the phone number on each send or cancel.
 */
package app.post.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconGridBinding
import app.discover.click.BaseViewHolder
import app.discover.click.MemberViewHolder
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.datasource.api.data.followers.Contact
import java.util.Locale

class InviteContactsAdapter(itemList: ArrayList<Contact>, listener: InviteListener, viewMode: Int) : RecyclerView.Adapter<BaseViewHolder>(), Filterable {
    /**
     * Never reassigned, so every filter pass searches all contacts, not the currently shown
     * subset.
     */
    private val allContacts: ArrayList<Contact>
    /**
     * Reassigned by publishResults and read by getItemCount and onBindViewHolder, so both always
     * follow the latest filter result.
     */
    var displayedContacts: ArrayList<Contact>
    private val listener: InviteListener
    private var viewMode: Int
    private var lastSelected = 0
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val contact = displayedContacts[position]
        val findHolder = viewHolder as MemberViewHolder
        // A null or Uri.EMPTY photo shows the placeholder instead.
        if (contact.photo == null || contact.photo == Uri.EMPTY) {
            Glide.with(viewHolder.itemView.context).load(R.drawable.image_placeholder).circleCrop().into(findHolder.profileImage)
        } else {
            Glide.with(viewHolder.itemView.context).load(contact.photo).circleCrop().into(findHolder.profileImage)
        }
        findHolder.nameText.text = contact.name
        // Cleared on every bind so no text or badge remains from a recycled row; contacts supply
        // neither.
        findHolder.bioText.text = ""
        findHolder.verifiedImage.visibility = View.INVISIBLE
        findHolder.followText.text = "Invite"
        findHolder.unfollowText.text = "Cancel"
        // isSent must be non-null here, or the !! throws. True shows the cancel pair and false
        // shows the invite pair, so exactly one pair is visible.
        if (contact.isSent!!) {
            findHolder.followButton.visibility = View.INVISIBLE
            findHolder.followText.visibility = View.INVISIBLE
            findHolder.unfollowButton.visibility = View.VISIBLE
            findHolder.unfollowText.visibility = View.VISIBLE
        } else {
            findHolder.followButton.visibility = View.VISIBLE
            findHolder.followText.visibility = View.VISIBLE
            findHolder.unfollowButton.visibility = View.INVISIBLE
            findHolder.unfollowText.visibility = View.INVISIBLE
        }
        // The listeners capture this row's contact and holder. A rebind replaces them, so a tap
        // always acts on the contact currently bound to the holder.
        findHolder.followButton.setOnClickListener(SendInviteClickListener(this@InviteContactsAdapter, contact, viewHolder))
        findHolder.unfollowButton.setOnClickListener(CancelInviteClickListener(this@InviteContactsAdapter, contact, viewHolder))
    }

    private class SendInviteClickListener internal constructor(private val adapter: InviteContactsAdapter, private val contact: Contact, private val holder: BaseViewHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            // The listener is told before the flag changes. The row is then updated in place
            // without notifying the adapter, and the stored flag keeps the same state on any later
            // bind.
            adapter.listener.onInviteSent(contact.phoneNumber)
            contact.isSent = true
            val findHolder = holder as MemberViewHolder
            findHolder.followButton.visibility = View.INVISIBLE
            findHolder.followText.visibility = View.INVISIBLE
            findHolder.unfollowButton.visibility = View.VISIBLE
            findHolder.unfollowText.visibility = View.VISIBLE
        }

    }

    private class CancelInviteClickListener internal constructor(private val adapter: InviteContactsAdapter, private val contact: Contact, private val holder: BaseViewHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.listener.onInviteRemoved(contact.phoneNumber)
            contact.isSent = false
            val findHolder = holder as MemberViewHolder
            findHolder.followButton.visibility = View.VISIBLE
            findHolder.followText.visibility = View.VISIBLE
            findHolder.unfollowButton.visibility = View.INVISIBLE
            findHolder.unfollowText.visibility = View.INVISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val bind: IconGridBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.suggested_friends_item, parent, false)
        return MemberViewHolder(bind)
    }

    override fun getItemViewType(position: Int): Int {
        val suggestion = displayedContacts[position]
        return 0
    }

    override fun getFilter(): Filter {
        return ContactFilter()
    }

    override fun getItemCount(): Int {
        return displayedContacts.size
    }

    /**
     * Gets the contact's phone numbers as they are.
     */
    interface InviteListener {
        fun onInviteSent(phone: String)
        fun onInviteRemoved(phone: String)
    }

    /**
     * Matching is a case-insensitive substring test on name, lowercased in the default locale. A
     * contact with a null name never matches a non-empty query.
     */
    private inner class ContactFilter internal constructor() : Filter() {
        protected override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // A null or empty query returns the full list instance itself rather than a copy.
            if (charSequence == null || charSequence.length == 0) {
                filterResults.count = allContacts.size
                filterResults.values = allContacts
            } else {
                val arrayList: ArrayList<Contact> = ArrayList()
                // Both sides are lowercased, so a query of "Ann" matches contacts named "Joanne"
                // or "ANNA".
                val lowerCase: String = charSequence.toString().lowercase(Locale.getDefault())
                for (contact in allContacts) {
                    val name = contact.name
                    val valueOf = ((name != null) && (name.lowercase(Locale.getDefault()).contains(lowerCase)))
                    if (valueOf) {
                        arrayList.add(contact)
                    }
                }
                filterResults.count = arrayList.size
                filterResults.values = arrayList
            }
            return filterResults
        }

        /**
         * Runs on the main thread after performFiltering. The cast holds because both branches
         * store an ArrayList<Contact>.
         */
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            displayedContacts = filterResults!!.values as ArrayList<Contact>
            notifyDataSetChanged()
        }

    }

    /**
     * itemList becomes both the full and the shown list, so the first display is unfiltered.
     */
    init {
        allContacts = itemList
        displayedContacts = itemList
        this.listener = listener
        this.viewMode = viewMode
    }
}
