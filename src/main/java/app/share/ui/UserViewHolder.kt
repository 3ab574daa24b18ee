/*
 * View holder that exposes the views of a MenuBinding under share-list names, keeping the
 * ShareCallbacks and RequestManager it was built with.
 */
package app.share.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.discover.click.BaseViewHolder
import com.bumptech.glide.RequestManager
import app.databinding.MenuBinding

class UserViewHolder(
    binding: MenuBinding,
    val callbacks: ShareCallbacks,
    val requestManager: RequestManager
) : BaseViewHolder(binding.root) {

    val title: TextView = binding.titleText
    val imageProfile: ImageView = binding.iconFour
    val badge: ImageView = binding.iconTwo
    val avatar2: ImageView = binding.iconThree
    val checkedIcon: ImageView = binding.iconOne
    val userAvatarLayout: LinearLayoutCompat = binding.optionsLayout
    val conversationAvatarLayout: ConstraintLayout = binding.contentLayout
    val itemContainer: ConstraintLayout = binding.root

    companion object {

        /**
         * JvmField makes this one binding a static field shared by every instance and by Java
         * callers, and it stays null until assigned.
         */
        @JvmField
        var sharedBinding: MenuBinding? = null
    }

}
