/*
 * Caches the child views of a user row once, at construction. Binding code then reads the name,
 * bio, profile and verified images, container and radio button directly, together with the
 * UserSelectListener type declared in UserShareAdapter.
 */
package app.share.ui

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.discover.click.BaseViewHolder
import app.share.ui.UserShareAdapter.UserSelectListener
import com.selrevel.R

class ShareUserSelectViewHolder(
  itemView: View,
  val listener: UserSelectListener
) : BaseViewHolder(itemView) {

  val nameText: TextView = itemView.findViewById(R.id.text_name)
  val bioText: TextView = itemView.findViewById(R.id.text_bio)

  val profileImage: ImageView = itemView.findViewById(R.id.image_profile)
  val verifiedImage: ImageView = itemView.findViewById(R.id.image_verified)
  val constraintContainer = itemView.findViewById<ConstraintLayout>(R.id.constraint)
  val selectRadio = itemView.findViewById<RadioButton>(R.id.radioButton)
}
