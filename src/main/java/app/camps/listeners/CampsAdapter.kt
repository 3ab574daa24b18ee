/*
 * Shows a mixed list of camp rows and section title rows in one RecyclerView, all backed by the
 * single mutable camps list. Both row kinds are Camp objects. A row whose type is "camps" is a
 * real camp; any other type string is a title whose text is that type. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on that test. addSectionTitles mutates the
 * same list in place, so the caller has to notify the adapter afterwards.
 */
package app.camps.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.ConstraintTextBinding
import app.image.ImageLoader.loadImage
import com.selrevel.databinding.CampItemBinding
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp

/**
 * Recycler adapter for the list of camps and their section titles
 */
class CampsAdapter(
    var camps: MutableList<Camp>,
    var listener: CampListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class TitleViewHolder internal constructor(val binding: ConstraintTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CampViewHolder constructor(val binding: CampItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View type 0 is a camp row and 1 is a title row. The test matches the one in
     * onBindViewHolder, which keeps the holder casts there valid.
     */
    override fun getItemViewType(position: Int): Int {
        if (camps[position].type != "camps") return 1
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // getItemViewType only returns 0 or 1, so the else branch simply falls back to a camp row.
        when (viewType) {
            0 -> {
                viewHolder = CampViewHolder(
                    CampItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        )
                    )
                )
            }
            1 -> {
                viewHolder = TitleViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater
                            .from(parent.context), R.layout.title_camp_item, parent, false
                    )
                )
            }
            else -> {
                viewHolder = CampViewHolder(
                    CampItemBinding.inflate(
                        LayoutInflater
                            .from(parent.context)
                    )
                )
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (camps[position].type == "camps") {
            val viewHolder = holder as CampViewHolder
            val camp = camps[position]
            viewHolder.binding.container.setOnClickListener(CampSelectListener(this, camp))
            viewHolder.binding.title.text = camp.data?.name
            viewHolder.binding.description.text = camp.data?.description
            // A camp without media passes an empty string to loadImage instead of null.
            loadImage(viewHolder.binding.image, viewHolder.itemView.context, camp.data?.media ?: "")
            viewHolder.binding.members.text =
                viewHolder.binding.container.context.getString(
                    R.string.members,
                    camp.data?.membersCount ?: "1"
                )
            // Role ids 1, 2 and 3 show a static gradient badge (leader, admin, or member for 3).
            // Any other role, including a null data object, shows a bordered join button wired to
            // CampJoinListener. The listener is cleared explicitly because recycled holders may
            // still carry a join listener from an earlier binding.
            if (camp.data?.roleId == 1 || camp.data?.roleId == 2 || camp.data?.roleId == 3) {
                viewHolder.binding.role.setOnClickListener(null)
                viewHolder.binding.role.setBackgroundResource(R.drawable.background_round_50_blue_gradient)
                viewHolder.binding.role.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.binding.container.context,
                        R.color.color_white
                    )
                )
                viewHolder.binding.role.text =
                    viewHolder.binding.root.context.getString(
                        when (camp.data?.roleId) {
                            1 -> R.string.leader
                            2 -> R.string.admin
                            else -> R.string.member
                        }
                    )
            } else {
                viewHolder.binding.role.setOnClickListener(
                    CampJoinListener(
                        this,
                        camp,
                        viewHolder
                    )
                )
                viewHolder.binding.role.setBackgroundResource(R.drawable.blue_border_button_background)
                viewHolder.binding.role.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.binding.container.context,
                        R.color.color_black
                    )
                )
                viewHolder.binding.role.text =
                    viewHolder.binding.root.context.getString(R.string.join)
            }
        } else {
            val viewHolder = holder as TitleViewHolder
            val camp = camps[position]
            viewHolder.binding.titleText.text = camp.type
        }
        // Paging starts only when the row exactly five from the end is bound. With 20 items,
        // binding position 15 calls listener.loadMore(). Lists with five or fewer items trigger at
        // position size - 5, which is 0 or negative, so they may never trigger.
        if (position == camps.size - 5) {
            listener.loadMore()
        }
    }

    override fun getItemCount(): Int {
        return camps.size
    }

    interface CampListener {
        fun onCampSelected(camp: Camp)
        fun loadMore()
        fun onCampRoleChanged(campId: Int, roleId: Int)
    }

    /**
     * Adds the section titles
     */
    fun addSectionTitles(noResults: Boolean) {
        // myCamp being non-null means the list is not empty. The && order below therefore keeps
        // camps.first() from throwing on an empty list. A title already at the top makes the first
        // item's type differ from "camps", which blocks a second "MY CAMPS" row.
        val myCamp = camps.firstOrNull { it.data?.isMyCamp == true }
        if (myCamp != null && camps.first().type == "camps") {
            if (!noResults) camps.add(0, Camp(-1, "MY CAMPS", null))
        }
        var indexOfAllCamp = -1
        val allCamp =
            camps.firstOrNull { it.data?.isMyCamp == false }
        if (allCamp != null) {
            // The scan both guards against duplicates and locates the insertion point. It returns
            // immediately if an "ALL CAMPS" title exists anywhere, and otherwise records the index
            // of the first camp that is not the user's.
            for (i in 0 until camps.size) {
                // The "ALL CAMPS" title is already there
                if (camps[i].type == "ALL CAMPS") {
                    return
                }
                if (indexOfAllCamp == -1) {
                    if (camps[i].data?.isMyCamp == false) indexOfAllCamp = i
                }
            }
        }
        // Example: [mine A, mine B, other C] becomes [MY CAMPS, A, B, C]. C is then at index 3, so
        // inserting gives [MY CAMPS, A, B, ALL CAMPS, C]. When noResults is true, neither title is
        // added.
        if (indexOfAllCamp != -1 && !noResults) {
            camps.add(
                indexOfAllCamp,
                Camp(-1, "ALL CAMPS", null)
            )
        }
    }

}
