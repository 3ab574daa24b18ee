/*
 * Keeps the views of one member row from an IconGridBinding. These are the name, bio, profile and
 * verified images, plus a follow pair and an unfollow pair, each made of a label and an icon. All
 * of them are read once when the holder is built.
 */
package app.discover.click

import android.widget.ImageView
import android.widget.TextView
import app.databinding.IconGridBinding

class MemberViewHolder(binding: IconGridBinding) : BaseViewHolder(binding.root) {
    @JvmField
    val nameText: TextView

    @JvmField
    val followText: TextView

    @JvmField
    val followButton: ImageView

    @JvmField
    val unfollowText: TextView

    @JvmField
    val unfollowButton: ImageView

    @JvmField
    val profileImage: ImageView

    @JvmField
    val bioText: TextView

    @JvmField
    val verifiedImage: ImageView

    companion object {
        @JvmField
        var binding: IconGridBinding? = null
    }

    init {
        // IconGridBinding's generic names, as FollowUserItemBinding (suggested_friends_item) fills them.
        nameText = binding.labelThree
        // The label and icon of each pair come from different slots: follow uses labelOne with
        // iconFour, and unfollow uses labelTwo with iconOne.
        followText = binding.labelOne
        followButton = binding.iconFour
        unfollowText = binding.labelTwo
        unfollowButton = binding.iconOne
        profileImage = binding.iconThree
        bioText = binding.labelFour
        verifiedImage = binding.iconTwo
    }
}
