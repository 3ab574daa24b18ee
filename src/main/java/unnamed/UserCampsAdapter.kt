/*
 * Binds the camps tab's rows from the list passed in, which stays public as list so the caller and
 * the adapter work on the same rows. addItems grows that list and announces only the new range.
 * Each bind reads the camp at its position, loads its picture through the given Glide manager, and
 * asks the CampClickListener for its strings and to open the camp.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.databinding.UserCampsTabItemBinding

/**
 * The camps tab's rows (user_camps_tab_item): the camp's picture, name, member count, description
 * and the user's role in it; a tap opens the camp.
 */
class UserCampsAdapter(
    val list: MutableList<UserCampUiModel>,
    private val glide: RequestManager,
    private val campListener: CampClickListener
) : RecyclerView.Adapter<UserCampsAdapter.CampViewHolder>() {

    class CampViewHolder(val binding: UserCampsTabItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Appends one loaded page. */
    fun addItems(camps: List<UserCampUiModel>) {
        /**
         * start is the first new position: with 10 rows and a page of 5, positions 10 to 14 are
         * announced as inserted, so only those rows are bound anew.
         */
        val start = list.size
        list.addAll(camps)
        notifyItemRangeInserted(start, camps.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampViewHolder =
        CampViewHolder(UserCampsTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CampViewHolder, position: Int) {
        val camp = list[position]
        glide.load(camp.media).placeholder(R.drawable.image_placeholder).into(holder.binding.ivAvatar)
        holder.binding.tvTitle.text = camp.name
        holder.binding.tvMembers.text = campListener.formatString(R.string.members, camp.membersCount.toString())
        holder.binding.tvDescription.text = camp.description
        // Any role other than leader or admin, including an unknown one, is shown as member.
        holder.binding.tvRol.text = campListener.getString(
            when (camp.role) {
                "leader" -> R.string.leader
                "admin" -> R.string.admin
                else -> R.string.member
            }
        )
        // The click lambda keeps this camp's id from bind time; a recycled holder gets a new
        // lambda on its next bind.
        holder.binding.root.setOnClickListener { campListener.openCamp(camp.campId) }
    }

    override fun getItemCount(): Int = list.size
}
