/*
 * Holds the name, bio, avatar, verified badge and container views of one follower row from an
 * AvatarCardBinding2, in read-only fields set once in init. The companion create() builds a
 * holder: it inflates followers_item against the parent and wraps the resulting binding.
 */
package app.discover.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.AvatarCardBinding2
import com.selrevel.R

class FollowerViewHolder(binding: AvatarCardBinding2) : BaseViewHolder(binding.root) {
    val  nameText: TextView
    val  bioText: TextView
    val  avatarImage: ImageView
    val  verifiedImage: ImageView
    val  container: ConstraintLayout

    init {
        nameText = binding.textName
        bioText = binding.textBio
        avatarImage = binding.imageProfile
        verifiedImage = binding.imageVerifiedOrInvestor
        container = binding.constraint
    }
    companion object
    {
        // Not assigned by create(); each holder keeps its own binding
        lateinit var binding: AvatarCardBinding2
        fun create(parent:ViewGroup): FollowerViewHolder
        {
            val inflater = LayoutInflater.from(parent.context)
            // Inflating with the parent supplies its context and layout params without adding the
            // view to it.
            val binding: AvatarCardBinding2 = DataBindingUtil.inflate(inflater, R.layout.followers_item, parent, false)
            // The holder keeps the binding passed here.
            return FollowerViewHolder(binding)
        }
    }

}
