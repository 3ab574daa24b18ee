/*
 * Binds camp members to rows showing avatar, names, role icon and badge, routing taps through
 * click-listener objects built with this adapter. What a row offers depends on the viewer's role
 * in the camp. When camp.data.roleId is 1, rows show a role selector; otherwise they show a follow
 * button.
 */
package app.camp.detail.tabs.users

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.show
import com.selrevel.databinding.UserCampItemBinding
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.UserCamp
import com.selrevel.ui.base.ApplicationState

class UserCampAdapter(val users: List<UserCamp>, val camp: Camp?, val listener: UserCampListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserCampViewHolder(UserCampItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder being the only source of holders; any other holder
        // type throws ClassCastException.
        val holder = holder as UserCampViewHolder
        val user = users[position]
        val binding = holder.binding
        // The position is read once at bind time and passed to the follow and role click
        // listeners.
        val adapterPosition = holder.absoluteAdapterPosition
        val hold = holder.binding
        // A null camp or null camp data also takes this follow branch, since null is not equal to
        // 1.
        if(camp?.data?.roleId != 1) {
            hold.roleContainer.hide()
            hold.follow.show()
            if (user.data.isFollowing) {
                hold.follow.setBackgroundResource(R.drawable.background_round_50_blue_gradient)
                hold.follow.setTextColor(ContextCompat.getColor(hold.container.context, R.color.color_white))
                // An empty listener replaces any earlier one, so a recycled row showing "followed"
                // no longer triggers a follow action.
                hold.follow.setOnClickListener { }
                hold.follow.text = hold.root.context.getString(R.string.followed)
            } else {
                hold.follow.setBackgroundResource(R.drawable.blue_border_button_background)
                hold.follow.setTextColor(ContextCompat.getColor(hold.container.context, R.color.color_black))
                hold.follow.setOnClickListener(UserPositionClickListener(this, user, adapterPosition))
                hold.follow.text = hold.root.context.getString(R.string.follow)
            }
            // The viewer's own row hides the follow button again after it was shown above.
            if(ApplicationState.instance.preferences.user.userId == user.data.id) hold.follow.hide()
        } else {
            hold.follow.hide()
            hold.roleContainer.show()
            // Role 1 marks the leader, whose role can't be opened. Role 2 shows admin and any
            // other value shows member, both with a clickable container.
            if (user.data.roleId == 1) {
                hold.role.setText(R.string.leader)
                hold.iconArrow.hide()
                hold.roleContainer.setOnClickListener(null)
            } else {
                hold.iconArrow.show()
                hold.role.setText(if (user.data.roleId == 2) R.string.admin else R.string.member)
                hold.roleContainer.setOnClickListener(UserIndexClickListener(this, user, adapterPosition))
            }
        }

        // Tapping anywhere on the row goes to UserClickListener, whichever branch ran above.
        binding.container.setOnClickListener(UserClickListener(this, user))
        ImageLoader.loadInto(binding.avatar, holder.binding.container.context, user.data.avatar)
        // The real name is preferred; a null or empty one falls back to the user name, which is
        // also shown on the line below.
        binding.name.text = if (user.data.realname.isNullOrEmpty()) user.data.name
        else user.data.realname
        binding.userName.text = user.data.name

        // Leader (1) and admin (2) get a visible role icon whose image is chosen below; every
        // other role hides it.
        if (user.data.roleId == 1 || user.data.roleId == 2) {
            binding.iconRole.show()
        } else {
            binding.iconRole.hide()
        }

        if (user.data.roleId == 2) {
            binding.iconRole.setImageResource(R.drawable.ic_admin_camp)
        }

        if (user.data.roleId == 1) {
            binding.iconRole.setImageResource(R.drawable.ic_leader_camp)
        }

        if(user.data.isVerified){
            binding.badge.setImageResource(R.drawable.ic_verified_user)
        }

        // A user who is both verified and investor shows the investor icon, since it is set last.
        if(user.data.isInvestor){
            binding.badge.setImageResource(R.drawable.ic_investor_user)
        }

        // INVISIBLE rather than GONE keeps the badge's space in the row when there is nothing to
        // show.
        binding.badge.visibility = if(!user.data.isVerified && !user.data.isInvestor) View.INVISIBLE else View.VISIBLE
    }

    override fun getItemCount() : Int {
        return  users.size
    }

    inner class UserCampViewHolder(val binding: UserCampItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks for row, follow and role taps; the follow and role callbacks also receive the row
     * position captured at bind time.
     */
    interface UserCampListener {
        fun onUserClick(user: UserCamp)
        fun onFollowClick(user: UserCamp, position: Int)
        fun onRoleClick(user: UserCamp, position: Int)
    }
}
