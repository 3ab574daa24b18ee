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

    /**
     * `binding` here is the constructor parameter. The companion field is never set by this class.
     */
    init {
        nameText = binding.textName
        followText = binding.textFollow
        followButton = binding.buttonFollow
        unfollowText = binding.textUnfollow
        unfollowButton = binding.buttonUnfollow
        profileImage = binding.imageProfile
        bioText = binding.textBio
        // One view serves the verified or investor image.
        verifiedImage = binding.imageVerifiedOrInvestor
    }
}
