package app.share.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.discover.click.BaseViewHolder
import app.ui.builder.RequestManager
import app.databinding.MenuBinding

/**
 * Holder exposing MenuBinding views; callbacks and requestManager are kept for the binding code.
 */
class UserViewHolder(
    binding: MenuBinding,
    val callbacks: ShareCallbacks,
    val requestManager: RequestManager
) : BaseViewHolder(binding.root) {

    val title: TextView = binding.tvTitle
    val imageProfile: ImageView = binding.ivIcon
    /**
     * Bound to the first conversation avatar view despite its name.
     */
    val badge: ImageView = binding.ivConversationAvatar1
    val avatar2: ImageView = binding.ivConversationAvatar2
    val checkedIcon: ImageView = binding.ivChecked
    val userAvatarLayout: LinearLayoutCompat = binding.llUserAvatar
    val conversationAvatarLayout: ConstraintLayout = binding.llConversationAvatar
    val itemContainer: ConstraintLayout = binding.clItemContainer

    companion object {

        /**
         * One static, mutable, nullable slot shared by all instances, exposed as a plain Java
         * field.
         */
        @JvmField
        var sharedBinding: MenuBinding? = null
    }

}
