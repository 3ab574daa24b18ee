/*
 * Builds an unsubscribe confirmation bottom sheet and returns it without showing it, so the caller
 * must call show. Proceed runs the given action and then dismisses; cancel only dismisses; a
 * non-null user fills in the avatar and the confirmation title.
 */
package app.listeners.revenue

import android.app.Activity
import android.widget.TextView
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.core.models.User
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instabug.library.ui.custom.CircularImageView

fun showUnsubscribeDialog(activity: Activity, user: User?,unsubscribeAction: ()-> Unit): BottomSheetDialog {
    val dialog = BottomSheetDialog(activity)
    val view = activity.layoutInflater.inflate(R.layout.unsubscribe_bottom_dialog, null)
    dialog.setContentView(view)

    // Views are looked up through the dialog after setContentView; a missing id yields null and
    // that part is skipped.
    val proceedButton: TextView? = dialog.findViewById(R.id.proceed)
    proceedButton?.setOnClickListener {
        unsubscribeAction()
        dialog.dismiss()
    }

    val cancelButton: TextView? = dialog.findViewById(R.id.cancel)
    cancelButton?.setOnClickListener {
        dialog.dismiss()
    }

    user?.let {
        val avatarView: CircularImageView? = dialog.findViewById(R.id.user_avatar)
        avatarView?.let { view -> ImageLoader.loadAvatar(view, activity, it.getAvatarOrNull().orEmpty()) }
        val titleView: TextView? = dialog.findViewById(R.id.unsubscribe_title)
        titleView?.text = activity.resources.getString(R.string.unsubcribe_confirmation_title,it.attributes.userName)
    }


    return dialog
}
