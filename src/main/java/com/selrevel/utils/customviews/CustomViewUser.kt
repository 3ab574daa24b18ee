/*
 * Compound view that inflates the user_custom layout into itself and exposes one property per
 * field of a user row. Each text setter stores the value, writes it into its bound TextView and
 * makes that view visible. The Boolean setters show or hide an icon and start a Glide request with
 * a circle crop and a flag-specific placeholder. userImage loads its string into iconTwo the same
 * way. Callers only assign properties; nothing is read back from the views.
 */
package com.selrevel.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TextStatsBinding
import com.bumptech.glide.Glide
import com.selrevel.R

class CustomViewUser(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Default values below are written straight to backing fields, so no setter reads binding
     * before init assigns it.
     */
    var binding: TextStatsBinding
    var userName: String = ""
        set(value) {
            field = value
            // The label is made visible on every assignment, including an empty string; no text
            // setter hides its view again.
            binding.label.text = value
            binding.label.visibility = View.VISIBLE
        }
    var realName: String = ""
        set(value) {
            field = value
            binding.countThree.text = value
            binding.countThree.visibility = View.VISIBLE
        }
    var lastName: String = ""
        set(value) {
            field = value
            binding.countOne.text = value
            binding.countOne.visibility = View.VISIBLE
        }

    // The flag setters below only update the views; the getters always report false
    var subscribed: Boolean = false
        set(value) {
            if (value) {
                binding.iconOne.visibility = View.VISIBLE
                Glide.with(context)
                    .load(value)
                    .circleCrop()
                    .placeholder(R.drawable.ic_star_ball_exclusive)
                    .into(binding.iconOne)
            }else{
                binding.iconOne.visibility = View.GONE
            }
        }
    var verified: Boolean = false
        set(value) {
            if (value) {
                binding.iconThree.visibility = View.VISIBLE
                Glide.with(context)
                    .load(value)
                    .circleCrop()
                    .placeholder(R.drawable.ic_verified_user)
                    .into(binding.iconThree)
            }else{
                binding.iconThree.visibility = View.GONE
            }
        }
    var location: String = ""
        set(value) {
            field = value
            binding.countTwo.text = value
            binding.countTwo.visibility = View.VISIBLE
        }
    var investor: Boolean = false
        set(value) {
            if (value) {
                // iconThree is shared with verified, so whichever of the two setters runs last
                // decides its visibility and placeholder; for example verified = true followed by
                // investor = false leaves the icon gone.
                binding.iconThree.visibility = View.VISIBLE
                Glide.with(context)
                    .load(value)
                    .circleCrop()
                    .placeholder(R.drawable.ic_investor_user_10x10)
                    .into(binding.iconThree)
            }else{
                binding.iconThree.visibility = View.GONE
            }
        }
    var userImage: String = ""
        set(value) {
            binding.iconTwo.visibility = View.VISIBLE
            Glide.with(context)
                .load(value)
                .circleCrop()
                .placeholder(R.drawable.ic_placeholder_profile)
                .into(binding.iconTwo)
        }

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.user_custom, this, true)
    }

}
