/*
 * Holds the looked-up views of a share list row, with separate single-avatar and multiple-avatar
 * layouts. It also keeps the Glide RequestManager and ShareCallbacks passed in for binding, and
 * setSelected switches the row between its selected and unselected look.
 */
package app.share.ui

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.discover.click.BaseViewHolder
import com.bumptech.glide.RequestManager
import com.selrevel.R

class ShareUserViewHolder(
  itemView: View,
  val requestManager: RequestManager,
  val callbacks: ShareCallbacks
) : BaseViewHolder(itemView) {

  val nameText: TextView = itemView.findViewById(R.id.text_name)
  val bioText: TextView = itemView.findViewById(R.id.text_bio)

  val profileImage: ImageView = itemView.findViewById(R.id.image_profile)
  val profileImageSecond: ImageView = itemView.findViewById(R.id.image_profile_1)
  val profileImageThird: ImageView = itemView.findViewById(R.id.image_profile_2)
  val verifiedImage: ImageView = itemView.findViewById(R.id.image_verified)
  val checkedStateImage: ImageView = itemView.findViewById(R.id.ivCheckedState)
  val singleAvatarLayout: ConstraintLayout = itemView.findViewById(R.id.cl_single_avatar)
  val multipleAvatarLayout: ConstraintLayout = itemView.findViewById(R.id.cl_multiple_avatar)
  val constraintContainer = itemView.findViewById<ConstraintLayout>(R.id.constraint)
  val selectRadio = itemView.findViewById<RadioButton>(R.id.radioButton)

  /**
   * The radio button and the checkmark image swap visibility. When selected, the checkmark shows
   * and the radio is set to INVISIBLE, so it still keeps its layout space. When unselected, the
   * radio shows instead, and its checked state is set to match in both cases.
   */
  fun setSelected(isSelected: Boolean) {
    if (isSelected) {
      selectRadio.isChecked = true
      checkedStateImage.visibility = View.VISIBLE
      selectRadio.visibility = View.INVISIBLE
    } else {
      selectRadio.isChecked = false
      checkedStateImage.visibility = View.INVISIBLE
      selectRadio.visibility = View.VISIBLE
    }
  }
}
