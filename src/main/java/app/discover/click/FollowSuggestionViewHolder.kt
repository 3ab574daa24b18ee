/*
 * Holds the eight views of one follow-suggestion cell from an IconGridBinding. Each is copied into
 * a read-only field once in init. Follow and unfollow each have a separate button and a separate
 * text view.
 */
package app.discover.click

import android.widget.ImageView
import android.widget.TextView
import app.databinding.IconGridBinding

class FollowSuggestionViewHolder(binding: IconGridBinding) : BaseViewHolder(binding.root) {
    val  nameText: TextView
    val  avatarImage: ImageView
    val  followButton: ImageView
    val  followText: TextView
    val  unfollowText: TextView
    val  verifiedImage: ImageView
    val  unfollowButton: ImageView
    val  bioText: TextView
    init {
        nameText = binding.textName
        avatarImage = binding.imageProfile
        verifiedImage = binding.imageVerifiedOrInvestor
        followButton = binding.buttonFollow
        unfollowButton = binding.buttonUnfollow
        followText = binding.textFollow
        unfollowText = binding.textUnfollow
        bioText=binding.textBio
    }

}
