package app.suggestions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.datasource.api.data.suggestions.UserSuggestion

/**
 * An adapter for displaying a list of users in a RecyclerView.
 *
 * @property context The context used to inflate the item views.
 * @property users The list of user suggestions to display.
 * @property listener The listener for handling user selection events.
 */
class UserAdapter(
    private val context: Context,
    var users: MutableList<UserSuggestion>,
    val listener: OnUserSelectedListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ViewHolder for binding user data to the UI.
     *
     * @property binding The binding for the user item layout.
     */
    inner class UserViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback interface to handle user selection events.
     */
    interface OnUserSelectedListener {
        fun onUserSelected(name: String)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder returns nothing but UserViewHolder.
        val viewHolder = holder as UserViewHolder
        val userData = users[position]
        val binding = viewHolder.binding
        // name goes into the subtitle and realname into the title, so the real name is the
        // prominent line.
        binding.subtitleText.text = userData.attributes.name
        binding.titleText.text = userData.attributes.realname

        // Uses the item view's context, unlike inflation, which uses the adapter's context.
        ImageLoader.loadImage(binding.iconImage, binding.root.context, userData.attributes.avatar)
        // Each bind installs a fresh listener, so recycled rows never keep a previous user.
        binding.rootLayout.setOnClickListener(UserClickListener(this@UserAdapter, userData))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding: ListItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.user_item,
            parent, false
        )
        // viewType is ignored because there is one layout.
        return UserViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /** Replaces the shown list with the first page of results. */
    fun submitNewList(list: List<UserSuggestion>) {
        users = list.toMutableList()
        notifyDataSetChanged()
    }

    /** Appends a further page of results. */
    fun addList(list: List<UserSuggestion>) {
        val start = users.size
        users.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}

